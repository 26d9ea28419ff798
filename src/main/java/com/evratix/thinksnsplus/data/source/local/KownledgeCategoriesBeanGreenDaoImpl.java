/*
 * Keeps the knowledge categories as one serialized object under KEY through SharePreferenceUtils
 * instead of a database table. Each save overwrites the whole list, a read returns that list, and
 * clearTable stores null under the same key. mContext comes from CommonCacheImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The knowledge categories kept on the device (the bean has no table: they are kept as one
 * serialized list).
 */
public class KownledgeCategoriesBeanGreenDaoImpl extends CommonCacheImpl<KownCategorysBean> {
    /**
     * The single preference key the saved list lives under; saving, reading and clearing all use
     * it.
     */
    private static final String KEY = "kownledge_categories_cache";

    @Inject
    public KownledgeCategoriesBeanGreenDaoImpl(Application context) {
        super(context);
    }

    public void saveMultiData(List<KownCategorysBean> multiData) {
        // The list is copied into a new ArrayList before saving, so a null list throws a
        // NullPointerException here.
        SharePreferenceUtils.saveObject(mContext, KEY, new ArrayList<>(multiData));
    }

    @SuppressWarnings("unchecked")
    public List<KownCategorysBean> getMultiDataFromCache() {
        Object data = SharePreferenceUtils.getObject(mContext, KEY);
        // A null result becomes a new empty list, so callers never receive null.
        return data == null ? new ArrayList<>() : (List<KownCategorysBean>) data;
    }

    public void clearTable() {
        SharePreferenceUtils.saveObject(mContext, KEY, null);
    }
}
