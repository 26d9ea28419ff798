/*
 * Collects a certification form as mutable fields, which a screen fills one by one through setters
 * before the whole is sent; type picks between the USER and ORG constants.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A certification to send: "user" (personal) or "org" (organisation), what the user typed and the
 * pictures of the papers (local files).
 */
public class SendCertificationBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String USER = "user";
    public static final String ORG = "org";

    /**
     * Expected to be USER or ORG, but it is a plain String, so any other value passes unchecked
     * here.
     */
    private String type;
    private String name;
    private String phone;
    private String number;
    private String desc;
    /**
     * The organisation fields go with type ORG; for USER, nothing requires them to be set.
     */
    private String org_name;
    private String org_address;
    /**
     * Declared as ArrayList, which is Serializable, so the field itself does not block serializing
     * the bean; the ImageBean items must be serializable as well.
     */
    private ArrayList<ImageBean> picList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_address() {
        return org_address;
    }

    public void setOrg_address(String org_address) {
        this.org_address = org_address;
    }

    public ArrayList<ImageBean> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<ImageBean> picList) {
        this.picList = picList;
    }
}
