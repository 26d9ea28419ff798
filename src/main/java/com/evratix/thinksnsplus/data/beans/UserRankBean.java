/*
 * Holds one ranking row filled by deserialization; total stays a String, and a missing rank reads
 * as 0.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A row of the user rank: the place, the figure ranked on (feeds posted in the period) and the user.
 */
public class UserRankBean {
    private int rank;
    private String total;
    private UserInfoBean user;

    public int getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
