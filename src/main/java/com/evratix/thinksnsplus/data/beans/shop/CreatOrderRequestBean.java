/*
 * Holds the body of a single-goods order request.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body of an order for one goods (POST api/v2/mall/orders).
 */
public class CreatOrderRequestBean implements Serializable {
    public Long commodity_id;
    public Long address_id;
    public Integer quantity;
    public String user_remark;
    public String commodity_option;
    /**
     * These fields are boxed, so any left unset stay null instead of defaulting to 0 or false.
     */
    public Boolean is_orig_price;
    public String pay_method;
}
