/*
 * A named tag category together with its list of tags, with getters only.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the tags users can give themselves, with its tags.
 */
public class TagCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private List<UserTagBean> tags;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as it is, not copied, so a caller that changes the list changes this bean.
     */
    public List<UserTagBean> getTags() {
        return tags;
    }
}
