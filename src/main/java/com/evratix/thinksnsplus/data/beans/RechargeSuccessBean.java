/*
 * Carries one wallet record with nine fields. RechargeSuccessBeanDao builds it from a row through
 * the full constructor or fills it field by field through the setters. Nothing here checks type or
 * status against their listed values or keeps amount positive; the object takes what it is given.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One record of the wallet (a recharge, a withdrawal, a payment); kept in the local database.
 */
public class RechargeSuccessBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nullable so that a record not yet stored has no id; the DAO fills it with the row id after
     * an insert.
     */
    private Long id;
    private Long user_id;
    private String channel;
    /** In fen. */
    private long amount;
    /** 1 money in, -1 money out. */
    private int type;
    /** 0 waiting, 1 done, 2 failed. */
    private int status;
    private String title;
    private String body;
    /**
     * Kept as the text it arrives in; nothing here parses it.
     */
    private String created_at;

    public RechargeSuccessBean() {
    }

    /**
     * Parameter order is the column order of RECHARGE_SUCCESS_BEAN, which the DAO's readEntity
     * relies on. Swapping two parameters of the same type, such as title and body, would still
     * compile but would read each into the other.
     */
    public RechargeSuccessBean(Long id, Long user_id, String channel, long amount, int type, int status, String title, String body, String created_at) {
        this.id = id;
        this.user_id = user_id;
        this.channel = channel;
        this.amount = amount;
        this.type = type;
        this.status = status;
        this.title = title;
        this.body = body;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
