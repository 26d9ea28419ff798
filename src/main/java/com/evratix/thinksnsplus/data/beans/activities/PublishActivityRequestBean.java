/*
 * Holds the fields a create or edit request carries, set directly by the screen that fills the
 * form.
 */
package com.evratix.thinksnsplus.data.beans.activities;

/**
 * What is sent to create or edit an event: the price in fen, the date "yyyy-MM-dd HH:mm:ss", the
 * uploaded cover's node (avatar; the local picture is localAvatar, not sent) and the rich content.
 */
public class PublishActivityRequestBean {
    public String title;
    public int expense;
    public String date;
    public String area;
    public String address;
    public Double latitude;
    public Double longitude;
    /**
     * category_id is boxed, as are latitude and longitude, so these can be left null.
     */
    public Integer category_id;
    public String avatar;
    /**
     * transient keeps this out of Java serialization and out of serializers that skip transient
     * fields by default, such as Gson.
     */
    public transient String localAvatar;
    public String content;
}
