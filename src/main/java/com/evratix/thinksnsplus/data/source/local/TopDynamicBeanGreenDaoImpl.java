/*
 * Caches pinned feeds as TopDynamicBean rows in the local database, keyed by their primary key.
 * Writes go through getWDaoSession and reads through getRDaoSession. Every write replaces the row
 * with the same key, so the table holds at most one row per key.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.TopDynamicBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The pinned feeds kept in the local database.
 */
public class TopDynamicBeanGreenDaoImpl extends CommonCacheImpl<TopDynamicBean> {

    @Inject
    public TopDynamicBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(TopDynamicBean newData) {
        return getWDaoSession().getTopDynamicBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<TopDynamicBean> multiData) {
        // Skips a null list instead of passing it to the batch insert.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getTopDynamicBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public TopDynamicBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getTopDynamicBeanDao().load(primaryKey);
    }

    public List<TopDynamicBean> getMultiDataFromCache() {
        // Returns all rows in no set order, or an empty list when there are none.
        return getRDaoSession().getTopDynamicBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(TopDynamicBean newData) {
        // Behaves like insertOrReplace, except that null is ignored and no row id is returned.
        if (newData == null) {
            return;
        }
        getWDaoSession().getTopDynamicBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(TopDynamicBean dta) {
        // Deletes by the key of the entity given.
        getWDaoSession().getTopDynamicBeanDao().delete(dta);
    }

    public void clearTable() {
        // Removes every pinned feed at once.
        getWDaoSession().getTopDynamicBeanDao().deleteAll();
    }
}
