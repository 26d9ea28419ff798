/*
 * Keeps comment notices in the shared greenDAO database, keyed by a Long. insertOrReplace,
 * saveMultiData and updateSingleData all replace any row under the same key, so saving a notice
 * twice keeps one row. Null lists and null items are ignored on save. Reads load one row by key or
 * every row, and deletes go by the entity's key or clear the table.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CommentedBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The "commented" messages kept in the local database.
 */
public class CommentedBeanGreenDaoImpl extends CommonCacheImpl<CommentedBean> {

    @Inject
    public CommentedBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(CommentedBean newData) {
        return getWDaoSession().getCommentedBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<CommentedBean> multiData) {
        if (multiData == null) {
            return;
        }
        // An empty list writes nothing; a failure part way rolls back the whole list.
        getWDaoSession().getCommentedBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public CommentedBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getCommentedBeanDao().load(primaryKey);
    }

    public List<CommentedBean> getMultiDataFromCache() {
        // Returns every stored row in no set order.
        return getRDaoSession().getCommentedBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(CommentedBean newData) {
        if (newData == null) {
            return;
        }
        getWDaoSession().getCommentedBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(CommentedBean dta) {
        // Removes the row whose key matches the entity's id.
        getWDaoSession().getCommentedBeanDao().delete(dta);
    }

    public void clearTable() {
        getWDaoSession().getCommentedBeanDao().deleteAll();
    }
}
