/*
 * Plain greenDAO entity for a remembered login, read and written by AccountBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * An account that logged in on this device, for the log-in screen's account history; kept in the local
 * database, one row a name.
 */
public class AccountBean implements Serializable {
    /**
     * Fixed, so serialized copies still read after fields change; without it Java derives the id
     * from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Row id; it is null before the first insert, when SQLite assigns one and the DAO writes it
     * back.
     */
    private Long id;
    /** The name, phone or e-mail typed to log in. */
    private String accountName;
    /** The address of the account's avatar, or null. */
    private String avatar;
    /** When it last logged in, in milliseconds. */
    private long updated_at;

    /**
     * Empty constructor, for callers that fill the fields through setters.
     */
    public AccountBean() {
    }

    /**
     * Argument order matches the table's columns; AccountBeanDao.readEntity builds rows through
     * it.
     */
    public AccountBean(Long id, String accountName, String avatar, long updated_at) {
        this.id = id;
        this.accountName = accountName;
        this.avatar = avatar;
        this.updated_at = updated_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
