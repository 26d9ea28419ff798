/*
 * Wraps one UserInfoBean, read through its getter, with no distance or position of its own.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user near the position asked about.
 */
public class NearbyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }
}
