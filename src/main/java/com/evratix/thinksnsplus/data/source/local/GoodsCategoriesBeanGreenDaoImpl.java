/*
 * Keeps the goods categories in the greenDAO GoodsCategoriesBean table as a full list. Saving
 * writes them in one transaction and replaces rows with matching keys, loading returns every row,
 * and clearing deletes them all. Rows never named in a later save stay in the table until
 * clearTable runs.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The goods categories kept in the local database.
 */
public class GoodsCategoriesBeanGreenDaoImpl extends CommonCacheImpl<GoodsCategoriesBean> {

    @Inject
    public GoodsCategoriesBeanGreenDaoImpl(Application context) {
        super(context);
    }

    public void saveMultiData(List<GoodsCategoriesBean> multiData) {
        getWDaoSession().getGoodsCategoriesBeanDao().insertOrReplaceInTx(multiData);
    }

    public List<GoodsCategoriesBean> getMultiDataFromCache() {
        return getRDaoSession().getGoodsCategoriesBeanDao().loadAll();
    }

    public void clearTable() {
        getWDaoSession().getGoodsCategoriesBeanDao().deleteAll();
    }
}
