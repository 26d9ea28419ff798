/*
 * Holds one like record with the liker, the owner of the liked content, the kind of content, its
 * id and the time. DigedBeanDao maps each field to a column of its table and fills the fields back
 * in from a cursor. The id is the table key. It stays null until the entity is inserted, and the
 * DAO then writes the new row id into it.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A like someone gave to the current user's content (a "liked" message); kept in the local database.
 */
public class DigedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, stored in the "_id" column. It is null before the first insert.
     */
    private Long id;
    /** Who liked it. */
    private Long user_id;
    /** Whose content was liked. */
    private Long target_user;
    /** What kind of content (feed, news, answer, ...). */
    private String channel;
    /** The liked content's id. */
    private Long source_id;
    /**
     * Kept as the text it arrived in. No parsing or time zone handling happens here.
     */
    private String created_at;

    public DigedBean() {
    }

    /**
     * The argument order is the column order. DigedBeanDao.readEntity calls this with cursor
     * columns 0 to 5 in sequence, so a reordering here must be made there too.
     */
    public DigedBean(Long id, Long user_id, Long target_user, String channel, Long source_id, String created_at) {
        this.id = id;
        this.user_id = user_id;
        this.target_user = target_user;
        this.channel = channel;
        this.source_id = source_id;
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

    public Long getTarget_user() {
        return target_user;
    }

    public void setTarget_user(Long target_user) {
        this.target_user = target_user;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getSource_id() {
        return source_id;
    }

    public void setSource_id(Long source_id) {
        this.source_id = source_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
