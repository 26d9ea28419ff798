/*
 * Wraps the greenDAO DynamicCommentBeanDao so callers can save, load, update and delete feed
 * comments without handling the DAO session themselves. Every write goes through getWDaoSession
 * and every read through getRDaoSession, both inherited from CommonCacheImpl. The class keeps no
 * state of its own, so any two instances behave the same.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The feed comments kept in the local database, keyed by comment mark.
 */
public class DynamicCommentBeanGreenDaoImpl extends CommonCacheImpl<DynamicCommentBean> {

    /**
     * The Application is only handed on to CommonCacheImpl.
     */
    @Inject
    public DynamicCommentBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(DynamicCommentBean newData) {
        return getWDaoSession().getDynamicCommentBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<DynamicCommentBean> multiData) {
        // A null list is ignored rather than passed to the transaction; an empty list is still
        // passed through.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getDynamicCommentBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public DynamicCommentBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getDynamicCommentBeanDao().load(primaryKey);
    }

    public List<DynamicCommentBean> getMultiDataFromCache() {
        return getRDaoSession().getDynamicCommentBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(DynamicCommentBean newData) {
        // Does the same write as insertOrReplace, but skips null and does not return the row id.
        if (newData == null) {
            return;
        }
        getWDaoSession().getDynamicCommentBeanDao().insertOrReplace(newData);
    }

    /**
     * Removes the row whose key matches the bean's key.
     */
    public void deleteSingleCache(DynamicCommentBean dta) {
        getWDaoSession().getDynamicCommentBeanDao().delete(dta);
    }

    /**
     * Removes every stored comment, whatever feed or user it belongs to.
     */
    public void clearTable() {
        getWDaoSession().getDynamicCommentBeanDao().deleteAll();
    }
}
