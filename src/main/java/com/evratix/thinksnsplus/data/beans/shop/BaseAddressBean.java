package com.evratix.thinksnsplus.data.beans.shop;

import java.util.List;

/**
 * One area of assets/area.json: a province, city or county with its code and its sub-areas.
 */
public class BaseAddressBean {
    public String name;
    public String code;
    public List<BaseAddressBean> children;
}
