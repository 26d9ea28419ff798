/*
 * Keeps chat groups in the shared greenDAO database with String keys. Saves replace any row under
 * the same key, through insertOrReplace for one group or insertOrReplaceInTx for a list. Reads
 * load one group by key or all of them, and deletes go by the entity's key or clear the whole
 * table.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The chat groups kept in the local database, keyed by group id.
 */
public class ChatGroupBeanGreenDaoImpl extends CommonCacheImpl<ChatGroupBean> {

    @Inject
    public ChatGroupBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(ChatGroupBean newData) {
        return getWDaoSession().getChatGroupBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<ChatGroupBean> multiData) {
        if (multiData == null) {
            return;
        }
        // An empty list writes nothing; a failure part way rolls back the whole list.
        getWDaoSession().getChatGroupBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public ChatGroupBean getSingleDataFromCache(String primaryKey) {
        // Keys are Strings here, unlike the Long keys of the other caches.
        return getRDaoSession().getChatGroupBeanDao().load(primaryKey);
    }

    public List<ChatGroupBean> getMultiDataFromCache() {
        // Returns every stored group in no set order.
        return getRDaoSession().getChatGroupBeanDao().loadAll();
    }

    public void deleteSingleCache(ChatGroupBean dta) {
        getWDaoSession().getChatGroupBeanDao().delete(dta);
    }

    public void clearTable() {
        getWDaoSession().getChatGroupBeanDao().deleteAll();
    }
}
