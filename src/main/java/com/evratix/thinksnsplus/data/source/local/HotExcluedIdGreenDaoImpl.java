/*
 * Wraps the greenDAO HotExcluedIdBeanDao, storing the ids of hot feeds already shown. It supports
 * keyed load, single and batch insert-or-replace, delete by bean and a full wipe. Writes go
 * through getWDaoSession and reads through getRDaoSession, and the object itself keeps no state.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.HotExcluedIdBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The ids of hot feeds already shown, kept in the local database.
 */
public class HotExcluedIdGreenDaoImpl extends CommonCacheImpl<HotExcluedIdBean> {

    /**
     * The Application is only forwarded to CommonCacheImpl.
     */
    @Inject
    public HotExcluedIdGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(HotExcluedIdBean newData) {
        return getWDaoSession().getHotExcluedIdBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<HotExcluedIdBean> multiData) {
        // Null is skipped; a non-null list is written in one transaction, replacing rows with the
        // same key.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getHotExcluedIdBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public HotExcluedIdBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getHotExcluedIdBeanDao().load(primaryKey);
    }

    /**
     * Every stored row, whatever feed it belongs to.
     */
    public List<HotExcluedIdBean> getMultiDataFromCache() {
        return getRDaoSession().getHotExcluedIdBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(HotExcluedIdBean newData) {
        // Same write as insertOrReplace, but a null bean is skipped and no row id is returned.
        if (newData == null) {
            return;
        }
        getWDaoSession().getHotExcluedIdBeanDao().insertOrReplace(newData);
    }

    /**
     * Removes the row matching the bean's key.
     */
    public void deleteSingleCache(HotExcluedIdBean dta) {
        getWDaoSession().getHotExcluedIdBeanDao().delete(dta);
    }

    /**
     * Deletes all stored ids.
     */
    public void clearTable() {
        getWDaoSession().getHotExcluedIdBeanDao().deleteAll();
    }
}
