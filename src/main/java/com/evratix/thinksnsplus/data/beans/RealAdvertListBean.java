/*
 * Holds one advert, with its content nested in AdvertFormat and ImageAdvert, and offers
 * handleAdervtClick to react to a tap on it. The fields have getters only. The click handler is
 * static and takes the link and title as arguments, so it never reads the bean's own fields.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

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
    private AdvertFormat advertFormat;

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

    /** The advert's content by its format (for an image advert: the picture and its link). */
    public AdvertFormat getAdvertFormat() {
        return advertFormat;
    }

    public static class AdvertFormat implements Serializable {
        private static final long serialVersionUID = 1L;
        private ImageAdvert image;

        public ImageAdvert getImage() {
            return image;
        }
    }

    public static class ImageAdvert implements Serializable {
        private static final long serialVersionUID = 1L;
        private String image;
        /**
         * The page the picture leads to; this is the kind of value handleAdervtClick expects as
         * its link.
         */
        private String link;
        /** The picture itself (base64), when the server sends it inline. */
        private String base64Image;

        public String getBase64Image() {
            return base64Image;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

    /** A tap on an advert: a web link opens in the app's web page, titled with the advert's title. */
    public static void handleAdervtClick(Context context, String link, String title) {
        if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
            CustomWEBActivity.start(context, link, title);
        }
    }
}
