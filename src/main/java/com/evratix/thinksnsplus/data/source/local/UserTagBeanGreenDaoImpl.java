/*
 * Caches user tags as UserTagBean rows in the local database, keyed by their primary key. All
 * writes use the session from getWDaoSession and all reads the one from getRDaoSession. Writes
 * replace the row under the same key rather than adding a second one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The user tags kept in the local database.
 */
public class UserTagBeanGreenDaoImpl extends CommonCacheImpl<UserTagBean> {

    @Inject
    public UserTagBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(UserTagBean newData) {
        return getWDaoSession().getUserTagBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<UserTagBean> multiData) {
        // A null list is ignored rather than handed to the batch insert.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getUserTagBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public UserTagBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getUserTagBeanDao().load(primaryKey);
    }

    public List<UserTagBean> getMultiDataFromCache() {
        // Returns every stored tag in no set order, or an empty list when the table is empty.
        return getRDaoSession().getUserTagBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(UserTagBean newData) {
        // Same write as insertOrReplace, but null does nothing and no row id comes back.
        if (newData == null) {
            return;
        }
        getWDaoSession().getUserTagBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(UserTagBean dta) {
        // Removes the row by the entity's key.
        getWDaoSession().getUserTagBeanDao().delete(dta);
    }

    public void clearTable() {
        // Deletes all tags in one call.
        getWDaoSession().getUserTagBeanDao().deleteAll();
    }
}
