/*
 * Carries a user's certification state, and can travel either as a Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor must handle status, type and slogan in
 * the same order, or the values come back in the wrong fields. Status is the only field with a
 * setter; type and slogan come from deserialization or a Parcel.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A user's certification as the user's profile carries it: its status, 0 under review, 1 passed,
 * 2 rejected.
 */
public class VerifiedBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a status missing from the payload reads as 0.
     */
    private int status;
    /** "user" or "org". */
    private String type;
    /** The line shown under a verified user's name. */
    private String slogan;

    public VerifiedBean() {
    }

    /**
     * Reads in the order writeToParcel writes: int status, then type, then slogan.
     */
    protected VerifiedBean(Parcel in) {
        this.status = in.readInt();
        this.type = in.readString();
        this.slogan = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getSlogan() {
        return slogan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.type);
        dest.writeString(this.slogan);
    }

    /**
     * Parcelable needs this public static CREATOR so the platform can rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<VerifiedBean> CREATOR = new Creator<VerifiedBean>() {
        @Override
        public VerifiedBean createFromParcel(Parcel source) {
            return new VerifiedBean(source);
        }

        @Override
        public VerifiedBean[] newArray(int size) {
            return new VerifiedBean[size];
        }
    };
}
