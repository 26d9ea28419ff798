/*
 * Reads the advert spaces that AdvertRepository saved as JSON strings in its private
 * SharedPreferences file, one key per space. Each getter turns its string back into an
 * AllAdverListBean with Gson. Nothing here touches the database; of CommonCacheImpl the class uses
 * only the stored Application context.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.source.repository.AdvertRepository;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The local cache of all the adverts the server sent.
 */
public class AllAdvertListBeanGreenDaoImpl extends CommonCacheImpl<AllAdverListBean> {

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * The advert space of the Q&A topic list's header, as last saved in the advert cache, or null.
     */
    public AllAdverListBean getQATopicAdvert() {
        // A missing key makes getString return null, which is passed on as null without parsing; a
        // stored string that is not valid JSON makes Gson throw JsonSyntaxException.
        String json = mContext.getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(AdvertRepository.QA_TOPIC_ADVERT_KEY, null);
        return json == null ? null : new Gson().fromJson(json, AllAdverListBean.class);
    }

    /**
     * The advert space under a goods' details, as last saved in the advert cache, or null.
     */
    public AllAdverListBean getGoodsDetailAdvert() {
        String json = mContext.getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(AdvertRepository.GOODS_DETAIL_ADVERT_KEY, null);
        return json == null ? null : new Gson().fromJson(json, AllAdverListBean.class);
    }

    /**
     * The advert space of the news list's banner, as last saved in the advert cache, or null.
     */
    public AllAdverListBean getInfoBannerAdvert() {
        // Each getter reads the preferences at call time, so it sees the latest value written to
        // them, not one captured earlier.
        String json = mContext.getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(AdvertRepository.INFO_BANNER_ADVERT_KEY, null);
        return json == null ? null : new Gson().fromJson(json, AllAdverListBean.class);
    }

    /**
     * The advert space of the shop home's header, as last saved in the advert cache, or null.
     */
    public AllAdverListBean getAdvertListFromCache() {
        // Keyed by SHOP_ADVERT_KEY; despite the method name, this reads the shared preferences,
        // not a database table.
        String json = mContext.getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(AdvertRepository.SHOP_ADVERT_KEY, null);
        return json == null ? null : new Gson().fromJson(json, AllAdverListBean.class);
    }
}
