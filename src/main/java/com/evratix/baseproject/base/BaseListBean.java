/*
 * Parent of paged list items, carrying a nullable Long cursor. The cursor is parcelled with
 * writeValue, which keeps null apart from a number. The Parcel constructor reads it first, so a
 * subclass must call super(in) before reading its own fields, and super.writeToParcel before
 * writing them.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the items of a paged list: {@link #getMaxId()} is the paging cursor a list page asks
 * the next page after. Subclasses write their own fields after this class's in the Parcel.
 */
public class BaseListBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /** The cursor of this item; subclasses whose cursor is another field override getMaxId. */
    protected Long maxId;

    public BaseListBean() {
    }

    protected BaseListBean(Parcel in) {
        // The cast yields null when a null cursor was written.
        this.maxId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.maxId);
    }

    /**
     * Always builds a plain BaseListBean; a subclass needs its own CREATOR to come back as itself.
     */
    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel source) {
            return new BaseListBean(source);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
