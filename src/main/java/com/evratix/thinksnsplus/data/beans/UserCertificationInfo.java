/*
 * A read-only bean for the user's certification: it has getters only, and no constructor but the
 * default one.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The logged-in user's certification as the server keeps it: its type ("user" or "org"), its
 * status (0 under review, 1 passed, 2 rejected) and what was sent.
 */
public class UserCertificationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    /**
     * An int, so a missing value reads as 0, which the class comment counts as under review.
     */
    private int status;
    private String name;
    private String phone;
    private String number;
    private String desc;
    private String org_name;
    private String org_address;

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNumber() {
        return number;
    }

    public String getDesc() {
        return desc;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getOrg_address() {
        return org_address;
    }
}
