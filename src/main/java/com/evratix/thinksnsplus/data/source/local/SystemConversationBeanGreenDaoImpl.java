/*
 * Caches SystemConversationBean rows in the local database through greenDAO, keyed by their
 * primary key. Every write goes through the session from getWDaoSession and every read through the
 * one from getRDaoSession. Each write replaces any row with the same key, so saving an item twice
 * leaves one row.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SystemConversationBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The system messages kept in the local database.
 */
public class SystemConversationBeanGreenDaoImpl extends CommonCacheImpl<SystemConversationBean> {

    @Inject
    public SystemConversationBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(SystemConversationBean newData) {
        return getWDaoSession().getSystemConversationBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<SystemConversationBean> multiData) {
        // A null list is skipped rather than handed to the batch insert, which would fail on it.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getSystemConversationBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public SystemConversationBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getSystemConversationBeanDao().load(primaryKey);
    }

    public List<SystemConversationBean> getMultiDataFromCache() {
        // Returns every row in no set order, or an empty list when the table is empty.
        return getRDaoSession().getSystemConversationBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(SystemConversationBean newData) {
        // Unlike insertOrReplace, this skips null and gives back no row id.
        if (newData == null) {
            return;
        }
        getWDaoSession().getSystemConversationBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(SystemConversationBean dta) {
        // Removes the row by the key of the given entity.
        getWDaoSession().getSystemConversationBeanDao().delete(dta);
    }

    public void clearTable() {
        // Empties the whole table in one delete.
        getWDaoSession().getSystemConversationBeanDao().deleteAll();
    }
}
