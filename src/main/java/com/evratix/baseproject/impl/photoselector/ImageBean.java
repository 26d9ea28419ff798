/*
 * Holds one picked picture or video: its local path, its server address, its size, type and
 * placement. It can travel between Android components as a Parcelable, or be copied through Java
 * serialization, which ArrayUtils.deepCopy needs.
 */
package com.evratix.baseproject.impl.photoselector;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture: {@code imgUrl} is a local file (a picked photo), {@code url} its address on the
 * server.
 */
public class ImageBean implements Parcelable, Serializable {
    /**
     * Kept at 1 so that serialized forms with the same fields stay readable.
     */
    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String url;
    /** The toll set on the picture (null: free). */
    public Object toll;
    /** The picture's place in the item it belongs to (a feed, a goods). */
    public int dynamicPosition;
    public int width;
    public int height;
    public String imgMimeType;
    /** Where the server keeps the file (for resized addresses). */
    public String vendor;
    /** a video picked with the photos; cover is its cover image's path or url */
    public boolean isVideo;
    public String cover;

    public ImageBean() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, with the boolean as one
     * byte where any non-zero value means true. A new parcelled field has to go at the same place
     * in both methods, or every later value is read from the wrong slot.
     */
    protected ImageBean(Parcel in) {
        this.imgUrl = in.readString();
        this.url = in.readString();
        this.dynamicPosition = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.imgMimeType = in.readString();
        this.vendor = in.readString();
        this.isVideo = in.readByte() != 0;
        this.cover = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.url);
        dest.writeInt(this.dynamicPosition);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.imgMimeType);
        dest.writeString(this.vendor);
        // isVideo is written as one byte, 1 or 0, which matches the readByte test in the
        // constructor.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.cover);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them. The
     * Parcelable contract requires the field to be named CREATOR.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
