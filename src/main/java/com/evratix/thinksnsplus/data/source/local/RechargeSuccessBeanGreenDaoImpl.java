/*
 * Wraps the greenDAO RechargeSuccessBeanDao for locally stored wallet records. It offers keyed
 * load, single and batch insert-or-replace, delete by bean and a full wipe. Every write goes
 * through getWDaoSession and every read through getRDaoSession, and the object keeps no state of
 * its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The wallet records kept in the local database.
 */
public class RechargeSuccessBeanGreenDaoImpl extends CommonCacheImpl<RechargeSuccessBean> {

    /**
     * The Application is only handed to CommonCacheImpl.
     */
    @Inject
    public RechargeSuccessBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(RechargeSuccessBean newData) {
        return getWDaoSession().getRechargeSuccessBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<RechargeSuccessBean> multiData) {
        // A null list is ignored; otherwise all records are written in one transaction, replacing
        // those with the same key.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getRechargeSuccessBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public RechargeSuccessBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getRechargeSuccessBeanDao().load(primaryKey);
    }

    /**
     * All stored records, unfiltered.
     */
    public List<RechargeSuccessBean> getMultiDataFromCache() {
        return getRDaoSession().getRechargeSuccessBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(RechargeSuccessBean newData) {
        // Same write as insertOrReplace, except that null is skipped and no row id is returned.
        if (newData == null) {
            return;
        }
        getWDaoSession().getRechargeSuccessBeanDao().insertOrReplace(newData);
    }

    /**
     * Deletes the record whose key matches the bean's key.
     */
    public void deleteSingleCache(RechargeSuccessBean dta) {
        getWDaoSession().getRechargeSuccessBeanDao().delete(dta);
    }

    /**
     * Removes every stored record.
     */
    public void clearTable() {
        getWDaoSession().getRechargeSuccessBeanDao().deleteAll();
    }
}
