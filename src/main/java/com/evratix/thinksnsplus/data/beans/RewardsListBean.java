/*
 * Keeps one tip's id, giver, amount and time; only the giver and the time have getters.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One tip: who gave it, how much (fen) and when.
 */
public class RewardsListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private UserInfoBean user;
    private long amount;
    private String created_at;

    public UserInfoBean getUser() {
        return user;
    }

    public String getCreated_at() {
        return created_at;
    }
}
