/*
 * Wraps a single nullable Long id, read and written through a getter and setter, which
 * HotExcluedIdBeanDao maps to the table's primary key column.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The id of a hot feed already shown, left out of the next hot list; kept in the local database.
 */
public class HotExcluedIdBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public HotExcluedIdBean() {
    }

    public HotExcluedIdBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
