/*
 * Holds one event as the server sends it, with read-only fields except id, content, collected
 * state and getters. It is passed between screens as a Parcelable, but its Parcel form is the
 * whole object written through Java serialization. Nested user, avatar and category objects
 * therefore travel inside that serialized stream.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * An event: its organiser, cover, category, title, date ("yyyy-MM-dd HH:mm:ss"), place (area,
 * address and point), price (fen), rich content (html), and whether the viewer collected it or
 * wants to join it.
 */
public class ActivitiesBean implements Serializable, Parcelable {
    /**
     * This is fixed because the Parcel form is Java serialization. readSerializable rejects a
     * stream whose class version does not match.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private long user_id;
    private UserInfoBean user;
    private Avatar avatar;
    private ActivitiesCategoryBean category;
    private String title;
    private String date;
    private String area;
    private String address;
    /**
     * latitude and longitude are boxed, so an event without a map point keeps them null. Unboxing
     * them without a check would throw.
     */
    private Double latitude;
    private Double longitude;
    /**
     * expense is in fen, so 1500 is 15.00 yuan.
     */
    private long expense;
    private String content;
    /**
     * collected has a setter, so the screen can flip it locally. want_join and want_joins_count
     * have no setters and keep what was received.
     */
    private boolean collected;
    private boolean want_join;
    private int want_joins_count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public ActivitiesCategoryBean getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public long getExpense() {
        return expense;
    }

    public String getContent() {
        return content;
    }

    /**
     * This replaces the html body held in this object, for example after the detail screen loads
     * the full text.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isWantJoin() {
        return want_join;
    }

    public int getWant_joins_count() {
        return want_joins_count;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a serialized copy of the whole object. Every nested object it holds must be
        // Serializable at run time, or the write throws.
        dest.writeSerializable(this);
    }

    public static final Creator<ActivitiesBean> CREATOR = new Creator<ActivitiesBean>() {
        @Override
        public ActivitiesBean createFromParcel(Parcel source) {
            // Returns a new, deserialized copy, not the sender's instance. The cast matches what
            // writeToParcel stored.
            return (ActivitiesBean) source.readSerializable();
        }

        @Override
        public ActivitiesBean[] newArray(int size) {
            return new ActivitiesBean[size];
        }
    };
}
