/*
 * Holds one saved search as four fields, filled either through the full constructor or through the
 * setters; SearchHistoryBeanDao maps each field to a column.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A search the user made: its words, the kind of search ({@link SearchModel}) and when; kept in
 * the local database.
 */
public class SearchHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is inserted; the DAO then sets it to the row id.
     */
    private Long id;
    private String content;
    /**
     * Kept as a plain int: nothing here checks that it is one of SearchModel's values.
     */
    private int type;
    private long create_time;

    public SearchHistoryBean() {
    }

    /**
     * Parameters are in column order, which is how the DAO's readEntity passes them.
     */
    public SearchHistoryBean(Long id, String content, int type, long create_time) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
