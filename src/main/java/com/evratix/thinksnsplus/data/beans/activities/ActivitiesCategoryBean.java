/*
 * Holds an event category from the server plus a selection flag that the create screen keeps only
 * in memory.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import java.io.Serializable;

/**
 * An event category; isChoosed marks the one picked on the create screen.
 */
public class ActivitiesCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    /**
     * transient keeps choosed out of Java serialization, so a deserialized copy always starts with
     * choosed false.
     */
    private transient boolean choosed;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
