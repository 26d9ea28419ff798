/*
 * Reads the boot advert back from the "advert" preferences file, where it is stored as Gson JSON,
 * and opens the advert cache DAO on request. Of the key constants, only BOOT_ADVERT_KEY is read
 * here.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.google.gson.Gson;

/**
 * Adverts kept on the device, such as the boot advert the guide screen shows.
 */
public class AdvertRepository {
    public static final String SHAREPREFERENCE_NAME = "advert";
    public static final String BOOT_ADVERT_KEY = "boot_advert";
    public static final String QA_TOPIC_ADVERT_KEY = "qa_topic_advert";
    public static final String SHOP_ADVERT_KEY = "shop_advert";
    public static final String GOODS_DETAIL_ADVERT_KEY = "goods_detail_advert";
    public static final String INFO_BANNER_ADVERT_KEY = "info_banner_advert";

    /**
     * The boot-screen advert space last saved, or null when there is none.
     */
    public AllAdverListBean getBootAdvert() {
        String json = AppApplication.getContext().getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(BOOT_ADVERT_KEY, null);
        // A missing key gives null, not an empty bean. Stored text that is not valid JSON for
        // AllAdverListBean makes Gson throw instead of returning null.
        return json == null ? null : new Gson().fromJson(json, AllAdverListBean.class);
    }

    /** The local cache of the advert spaces. */
    public AllAdvertListBeanGreenDaoImpl getAdvertDao() {
        // A new DAO object is built on the application context on every call.
        return new AllAdvertListBeanGreenDaoImpl(AppApplication.getContext());
    }
}
