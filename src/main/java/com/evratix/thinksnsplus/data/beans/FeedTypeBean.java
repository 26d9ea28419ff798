/*
 * A feed type made of an id and a name, which FeedTypeBeanDao stores as one row keyed by id.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A type of feed the home screen can filter by; kept in the local database.
 */
public class FeedTypeBean implements Serializable {
    /**
     * Fixing this value keeps serialized objects readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public FeedTypeBean() {
    }

    public FeedTypeBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
