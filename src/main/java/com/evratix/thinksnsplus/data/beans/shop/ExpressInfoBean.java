/*
 * Holds one shipment record. infos lists the tracking steps in the order the server sends them.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * One shipment of an order: the company, the tracking number and its steps.
 */
public class ExpressInfoBean implements Serializable {
    public Long id;
    public ExpressCompany company;
    public String number;
    public String created_at;
    /**
     * infos is null when the response has no steps, so check it before iterating.
     */
    public java.util.List<ExpressDetailBean> infos;

    public String getCreated_at() {
        return created_at;
    }
}
