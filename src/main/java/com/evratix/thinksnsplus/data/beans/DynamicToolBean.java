/*
 * Holds the digg, comment and view counts of one feed, together with the current user's has_digg
 * and has_collect flags. The fields are plain values behind getters and setters, and
 * DynamicToolBeanDao writes and reads them as one row keyed by id.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The counts and the current user's like and collect state of one feed; kept in the local database.
 */
public class DynamicToolBean implements Serializable {
    /**
     * Fixing this value lets objects serialized earlier still deserialize after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 1L;

    /** The feed's id. */
    private Long id;
    /**
     * The counts are primitive ints, so an unset count is 0 rather than null, and the table stores
     * them as NOT NULL.
     */
    private int feed_digg_count;
    private int feed_comment_count;
    private int feed_view_count;
    /**
     * These flags are booleans here; the table stores them as the integers 0 or 1.
     */
    private boolean has_digg;
    private boolean has_collect;

    public DynamicToolBean() {
    }

    public DynamicToolBean(Long id, int feed_digg_count, int feed_comment_count, int feed_view_count, boolean has_digg, boolean has_collect) {
        this.id = id;
        this.feed_digg_count = feed_digg_count;
        this.feed_comment_count = feed_comment_count;
        this.feed_view_count = feed_view_count;
        this.has_digg = has_digg;
        this.has_collect = has_collect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public int getFeed_view_count() {
        return feed_view_count;
    }

    public void setFeed_view_count(int feed_view_count) {
        this.feed_view_count = feed_view_count;
    }

    public boolean getHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public boolean getHas_collect() {
        return has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }
}
