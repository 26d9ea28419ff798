/*
 * Keeps the whole set of feed types in the greenDAO FeedTypeBean table. saveMultiData writes them
 * in one transaction, replacing rows with the same keys; getMultiDataFromCache returns every row;
 * clearTable empties the table.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.FeedTypeBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The feed types kept in the local database.
 */
public class FeedTypeGreenDaoImpl extends CommonCacheImpl<FeedTypeBean> {

    @Inject
    public FeedTypeGreenDaoImpl(Application context) {
        super(context);
    }

    public void saveMultiData(List<FeedTypeBean> multiData) {
        getWDaoSession().getFeedTypeBeanDao().insertOrReplaceInTx(multiData);
    }

    public List<FeedTypeBean> getMultiDataFromCache() {
        return getRDaoSession().getFeedTypeBeanDao().loadAll();
    }

    public void clearTable() {
        getWDaoSession().getFeedTypeBeanDao().deleteAll();
    }
}
