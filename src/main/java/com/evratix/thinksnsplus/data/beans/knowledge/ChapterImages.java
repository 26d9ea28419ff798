/*
 * Holds an image source, its position and a list of ImageBean entries read from the JSON key
 * "arr", and copies them through Java serialization or as a Parcelable.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.io.Serializable;
import java.util.List;

public class ChapterImages implements Parcelable, Serializable {

    /**
     * Fixed version id for Java serialization; changing it breaks reading copies made with the old
     * value.
     */
    public static final long serialVersionUID = -6885324963210796987L;

    public String src;
    public int index;
    @SerializedName("arr")
    public List<ImageBean> imageList;

    public ChapterImages() {
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public int getIndex() {
        return index;
    }

    public String getSrc() {
        return src;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as src, list, index, which differs from declaration order; the Parcel
        // constructor reads in this same sequence.
        dest.writeString(this.src);
        dest.writeTypedList(this.imageList);
        dest.writeInt(this.index);
    }

    public ChapterImages(Parcel in) {
        this.src = in.readString();
        // createTypedArrayList rebuilds each ImageBean with its CREATOR, and returns null when
        // writeTypedList was given a null list.
        this.imageList = in.createTypedArrayList(ImageBean.CREATOR);
        this.index = in.readInt();
    }

    public static final Creator<ChapterImages> CREATOR = new Creator<ChapterImages>() {
        @Override
        public ChapterImages createFromParcel(Parcel source) {return new ChapterImages(source);}

        @Override
        public ChapterImages[] newArray(int size) {return new ChapterImages[size];}
    };
}
