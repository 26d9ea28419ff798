/*
 * Holds one news item as the server sends it. It stays Serializable so it can be passed between
 * screens whole. Only the collected flag and the comment count can be changed after parsing; the
 * rest keeps the values received.
 */
package com.evratix.thinksnsplus.data.beans.info;

import java.io.Serializable;

/**
 * A news item: title, summary, text (detail only), source, reads, comment count, whether the
 * viewer collected it, and its category.
 */
public class InfoListDataBean implements Serializable {
    /**
     * This version number must stay fixed, or serialized copies of the old class cannot be read
     * back.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String subject;
    /**
     * content is filled only in detail responses, so list items may keep it null.
     */
    private String content;
    private String from;
    private long hits;
    private int comment_count;
    private boolean has_collect;
    private String created_at;
    private InfoTypeCatesBean category;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public long getHits() {
        return hits;
    }

    public int getComment_count() {
        return comment_count;
    }

    public boolean isHas_collect() {
        return has_collect;
    }

    /**
     * This changes only the local copy, so a list showing this object sees the new state without
     * reloading.
     */
    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * The category is a nested Serializable object, so it goes along when the item is serialized.
     */
    public InfoTypeCatesBean getCategory() {
        return category;
    }
}
