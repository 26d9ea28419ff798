/*
 * Serves both as a deserialized value and as the row type of WalletBeanDao, where user_id is the
 * primary key. All fields are boxed or String, so a missing balance is null, not 0, and the two
 * times are kept as the strings received.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user's wallet (real money); kept in the local database, one a user.
 */
public class WalletBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Also the wallet's key in WalletBeanDao, so one user id maps to at most one stored wallet.
     */
    private Long user_id;
    /** In fen. */
    private Long balance;
    private String created_at;
    private String updated_at;

    public WalletBean() {
    }

    /**
     * Argument order is user_id, balance, created_at, updated_at; WalletBeanDao.readEntity calls
     * it in that order.
     */
    public WalletBean(Long user_id, Long balance, String created_at, String updated_at) {
        this.user_id = user_id;
        this.balance = balance;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
