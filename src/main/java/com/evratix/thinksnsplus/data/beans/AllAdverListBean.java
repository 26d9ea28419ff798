/*
 * Gson-filled bean for one advert space and its list of adverts.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An advert space (boot screen, banner, ...) with the adverts it shows.
 */
public class AllAdverListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id, channel and space have no setters; Gson fills them by reflection.
     */
    private Long id;
    private String channel;
    private String space;
    /**
     * Gson reads the list from "adverts", or failing that from "mRealAdvertListBeen", and always
     * writes it as "adverts".
     */
    @SerializedName(value = "adverts", alternate = "mRealAdvertListBeen")
    private List<RealAdvertListBean> mRealAdvertListBeen;

    public Long getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public String getSpace() {
        return space;
    }

    public List<RealAdvertListBean> getMRealAdvertListBeen() {
        return mRealAdvertListBeen;
    }

    public void setMRealAdvertListBeen(List<RealAdvertListBean> realAdvertListBeen) {
        this.mRealAdvertListBeen = realAdvertListBeen;
    }
}
