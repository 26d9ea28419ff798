/*
 * Holds one withdrawal record, filled by deserialization or through the full constructor. id is a
 * boxed Long and may be null, while value and status are primitives that read as 0 when absent.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/**
 * One withdrawal of the user's wallet: how much (fen), to which account, and its state (0 waiting,
 * 1 paid, 2 refused); kept in the local database. Pages follow its id.
 */
public class WithdrawalsListBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * A primitive long, so a missing amount reads as 0 rather than null.
     */
    private long value;
    private String type;
    private String account;
    private int status;
    private String created_at;

    public WithdrawalsListBean() {
    }

    public WithdrawalsListBean(Long id, long value, String type, String account, int status, String created_at) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.account = account;
        this.status = status;
        this.created_at = created_at;
    }

    /**
     * Uses the record's own id as the paging cursor; a record without an id gives null here.
     */
    @Override
    public Long getMaxId() {
        return id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
