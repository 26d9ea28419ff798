/*
 * Id and name of a circle's category; CircleListBean carries one and writes it to a Parcel as a
 * Serializable.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The category a circle belongs to.
 */
public class CircleCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public CircleCategoryBean() {
    }

    /**
     * id is a boxed Long, so a category can exist with no id yet.
     */
    public CircleCategoryBean(Long id, String name) {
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
