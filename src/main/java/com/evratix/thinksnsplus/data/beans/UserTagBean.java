/*
 * Serves both as the deserialized tag and as the row type of UserTagBeanDao. Its fields are boxed
 * Longs, so a missing id or category stays null, not 0.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A tag a user can give themselves; kept in the local database.
 */
public class UserTagBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Maps the payload's "name" key onto tagName for Gson.
     */
    @SerializedName("name")
    private String tagName;
    private Long tag_category_id;

    /**
     * Needed by deserialization, which fills the fields afterwards.
     */
    public UserTagBean() {
    }

    /**
     * Argument order is id, name, category; UserTagBeanDao.readEntity calls it in that order.
     */
    public UserTagBean(Long id, String tagName, Long tag_category_id) {
        this.id = id;
        this.tagName = tagName;
        this.tag_category_id = tag_category_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Long getTag_category_id() {
        return tag_category_id;
    }

    public void setTag_category_id(Long tag_category_id) {
        this.tag_category_id = tag_category_id;
    }
}
