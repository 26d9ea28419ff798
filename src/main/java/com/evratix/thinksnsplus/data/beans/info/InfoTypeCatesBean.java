/*
 * Holds one news category, read-only after parsing, and Serializable so it can travel with
 * InfoListDataBean.
 */
package com.evratix.thinksnsplus.data.beans.info;

import java.io.Serializable;

/** A news category. */
public class InfoTypeCatesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
