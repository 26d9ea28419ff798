/*
 * Plain mutable holder for what is shared. Every field starts as null or 0 and only its setter
 * changes it. UmengSharePolicyImpl hands the whole object to ShareStandIn.
 */
package com.evratix.baseproject.share;

import android.graphics.Bitmap;

/**
 * What is shared: its kind and its image.
 */
public class ShareContent {
    /**
     * The kind of content, a bare int whose meaning is left to the code that reads it.
     */
    private int type;
    private Bitmap bitmap;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * These are object fields, so each stays null until set. resourceId is a Long, so a missing id
     * is null rather than 0.
     */
    private Long resourceId;
    private String title;
    private String content;
    private String url;
    private String path;

    /** The id of the shared item, handed back on success. */
    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The mini-program page. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
