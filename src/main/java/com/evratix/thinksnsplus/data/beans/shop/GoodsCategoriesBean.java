/*
 * Holds one goods category, read from the server and kept in the local cache. Its Parcel form is
 * its JSON string made by Gson. Because isChoosed is transient, Gson leaves it out, so any
 * parcelled copy reads back with isChoosed false. The four-argument constructor builds a category
 * from flat values, wrapping the icon address in an Icon object only when one is given.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A goods category; cached in the local database (GoodsCategoriesBeanDao). isChoosed is the
 * screen's own mark of the tapped category and is not stored.
 */
public class GoodsCategoriesBean implements Serializable, Parcelable {
    /**
     * This is fixed so serialized copies keep matching the class.
     */
    public static final long serialVersionUID = 1L;
    public Long id;
    public String name;
    public int sort;
    public Icon icon;
    /**
     * Selection lives only in this instance. Java serialization and the Gson parcel both drop it,
     * so after a round trip it reads false.
     */
    public transient boolean isChoosed;

    /**
     * The icon is a nested object, mirroring JSON of the form icon.url.
     */
    public static class Icon implements Serializable {
        public String url;
    }

    /**
     * Gson uses this no-argument constructor when it builds a category from JSON.
     */
    public GoodsCategoriesBean() {
    }

    public GoodsCategoriesBean(Long id, String name, int sort, String iconUrl) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        // For example, a null iconUrl leaves icon null, so getIcon returns null. Callers must
        // check it before reading url.
        if (iconUrl != null) {
            this.icon = new Icon();
            this.icon.url = iconUrl;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public Icon getIcon() {
        return icon;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JSON leaves out isChoosed because the field is transient.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GoodsCategoriesBean> CREATOR = new Creator<GoodsCategoriesBean>() {
        @Override
        public GoodsCategoriesBean createFromParcel(Parcel source) {
            // The category parsed from the string is a new object, with isChoosed false.
            return new Gson().fromJson(source.readString(), GoodsCategoriesBean.class);
        }

        @Override
        public GoodsCategoriesBean[] newArray(int size) {
            return new GoodsCategoriesBean[size];
        }
    };
}
