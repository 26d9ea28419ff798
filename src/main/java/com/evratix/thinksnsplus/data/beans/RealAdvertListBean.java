package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One advert: its title, image and the link it opens.
 */
public class RealAdvertListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private String type;
    private String image;
    private String link;
    private int duration;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getDuration() {
        return duration;
    }
}
