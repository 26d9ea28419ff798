/*
 * Bundles one page of invited users with the overall totals, all read-only.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the users the logged-in user invited, with how many there are in all and the points
 * the invitations earned.
 */
public class InvitedBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * One page only, so its size can be below users_count, for example 20 users listed out of 45.
     */
    private List<UserInfoBean> users;
    private int users_count;
    private long scores_count;

    public List<UserInfoBean> getUsers() {
        return users;
    }

    public int getUsers_count() {
        return users_count;
    }

    public long getScores_count() {
        return scores_count;
    }
}
