/*
 * Wraps the greenDAO DynamicToolBeanDao for the feeds' counters and like/collect flags. It offers
 * keyed load, single and batch insert-or-replace, delete and a full wipe. Writes use
 * getWDaoSession, reads use getRDaoSession, and no state is kept in the object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicToolBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The feeds' counts and like/collect states kept in the local database.
 */
public class DynamicToolBeanGreenDaoImpl extends CommonCacheImpl<DynamicToolBean> {

    /**
     * The Application goes straight to CommonCacheImpl.
     */
    @Inject
    public DynamicToolBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(DynamicToolBean newData) {
        return getWDaoSession().getDynamicToolBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<DynamicToolBean> multiData) {
        // Skips a null list; otherwise every item is written in one transaction, replacing rows
        // that share a key.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getDynamicToolBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public DynamicToolBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getDynamicToolBeanDao().load(primaryKey);
    }

    /**
     * Returns every stored row, for all feeds.
     */
    public List<DynamicToolBean> getMultiDataFromCache() {
        return getRDaoSession().getDynamicToolBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(DynamicToolBean newData) {
        // Same write as insertOrReplace, except that null is skipped and no row id is returned.
        if (newData == null) {
            return;
        }
        getWDaoSession().getDynamicToolBeanDao().insertOrReplace(newData);
    }

    /**
     * Deletes the row matching the bean's key.
     */
    public void deleteSingleCache(DynamicToolBean dta) {
        getWDaoSession().getDynamicToolBeanDao().delete(dta);
    }

    /**
     * Empties the whole table.
     */
    public void clearTable() {
        getWDaoSession().getDynamicToolBeanDao().deleteAll();
    }
}
