/*
 * A system message addressed to a user, as a plain bean that SystemConversationBeanDao stores in
 * one table and fills back from it.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A message from the system to the current user; kept in the local database.
 */
public class SystemConversationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The row key; it is null until the DAO inserts the bean and then sets it to SQLite's row id.
     */
    private Long id;
    private String type;
    private Long user_id;
    private String content;
    /**
     * Kept as text; nothing here parses it.
     */
    private String created_at;

    public SystemConversationBean() {
    }

    /**
     * Arguments follow the table's column order, which is the order in which the DAO passes them
     * when reading a row.
     */
    public SystemConversationBean(Long id, String type, Long user_id, String content, String created_at) {
        this.id = id;
        this.type = type;
        this.user_id = user_id;
        this.content = content;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
