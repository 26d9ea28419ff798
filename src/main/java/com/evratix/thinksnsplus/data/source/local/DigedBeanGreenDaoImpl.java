/*
 * Keeps like notices in the shared greenDAO database, keyed by a Long. insertOrReplace,
 * saveMultiData and updateSingleData replace any row under the same key, so saving a notice twice
 * keeps one row, and a null list or item is skipped. Reads load one row by key or all rows;
 * deletes go by the entity's key or clear the table.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DigedBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The "liked" messages kept in the local database.
 */
public class DigedBeanGreenDaoImpl extends CommonCacheImpl<DigedBean> {

    @Inject
    public DigedBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(DigedBean newData) {
        return getWDaoSession().getDigedBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<DigedBean> multiData) {
        if (multiData == null) {
            return;
        }
        // An empty list writes nothing; a failure part way rolls back the whole list.
        getWDaoSession().getDigedBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public DigedBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getDigedBeanDao().load(primaryKey);
    }

    public List<DigedBean> getMultiDataFromCache() {
        // Returns every stored row in no set order.
        return getRDaoSession().getDigedBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(DigedBean newData) {
        if (newData == null) {
            return;
        }
        getWDaoSession().getDigedBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(DigedBean dta) {
        getWDaoSession().getDigedBeanDao().delete(dta);
    }

    public void clearTable() {
        getWDaoSession().getDigedBeanDao().deleteAll();
    }
}
