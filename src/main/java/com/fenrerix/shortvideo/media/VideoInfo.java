/*
 * Serializable holder for one device video; the fields are public and set directly, with getters
 * for some of them.
 */
package com.fenrerix.shortvideo.media;

import java.io.Serializable;

/**
 * A video on the device: its path, the picture shown for it (a path, or empty), its rotation (°),
 * size (px) and duration (ms).
 */
public class VideoInfo implements Serializable {
    /**
     * Fixed so serialized objects stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public String path;
    public String thumbPath;
    public int rotation;
    public int width;
    public int height;
    public int duration;
    /** Its name, and its cover picture's path once one is taken from it. */
    public String name;
    /**
     * Null until setCover is called.
     */
    public String cover;

    public String getVideoPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
