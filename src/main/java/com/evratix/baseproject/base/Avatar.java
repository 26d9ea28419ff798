/*
 * A reference to a server image that can be parcelled and serialized. writeToParcel writes url,
 * vendor, mime and size in that order, and the Parcel constructor reads them back in the same
 * order. Any new field must go into both methods at the same position.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An image file on the server: its address and its size. Travels in Bundles and Parcels (inside
 * the Parcelable beans) as well as in Serializable ones.
 */
public class Avatar implements Serializable, Parcelable {
    /**
     * A fixed value keeps serialized copies readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    private String url;
    private String vendor;
    private String mime;
    private long size;

    /**
     * Leaves every field null and size 0.
     */
    public Avatar() {
    }

    public Avatar(String url) {
        this.url = url;
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order: three strings, then a long.
     */
    protected Avatar(Parcel in) {
        this.url = in.readString();
        this.vendor = in.readString();
        this.mime = in.readString();
        this.size = in.readLong();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVendor() {
        return vendor;
    }

    public String getMime() {
        return mime;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.vendor);
        dest.writeString(this.mime);
        dest.writeLong(this.size);
    }

    /**
     * Android uses this to rebuild Avatars from a Parcel, including Avatar fields inside parcelled
     * beans.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
