/*
 * Caches wallets as WalletBean rows in the local database, keyed by user id. Writes use
 * getWDaoSession and reads use getRDaoSession. Each write replaces the row under the same user id,
 * so a user has at most one stored wallet.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WalletBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The wallets kept in the local database, keyed by user id.
 */
public class WalletBeanGreenDaoImpl extends CommonCacheImpl<WalletBean> {

    @Inject
    public WalletBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(WalletBean newData) {
        return getWDaoSession().getWalletBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<WalletBean> multiData) {
        // Skips a null list instead of passing it to the batch insert.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getWalletBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public WalletBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getWalletBeanDao().load(primaryKey);
    }

    public List<WalletBean> getMultiDataFromCache() {
        // Returns all wallets in no set order, or an empty list when none are stored.
        return getRDaoSession().getWalletBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(WalletBean newData) {
        // Same as insertOrReplace, except that null is ignored and no row id is returned.
        if (newData == null) {
            return;
        }
        getWDaoSession().getWalletBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(WalletBean dta) {
        // Deletes by the key of the entity given.
        getWDaoSession().getWalletBeanDao().delete(dta);
    }

    public void clearTable() {
        // Clears every wallet in one delete.
        getWDaoSession().getWalletBeanDao().deleteAll();
    }
}
