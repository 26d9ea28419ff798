/*
 * Records that a feed is pinned in a list: the feed id is the row key in the TopDynamicBeanDao
 * table, and type names the list.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A feed pinned to the top of one of the feed lists; kept in the local database.
 */
public class TopDynamicBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The pinned feed's id. */
    private Long id;
    /** The list it is pinned in. */
    private int type;

    /**
     * Leaves type at 0 and id null.
     */
    public TopDynamicBean() {
    }

    public TopDynamicBean(Long id, int type) {
        this.id = id;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
