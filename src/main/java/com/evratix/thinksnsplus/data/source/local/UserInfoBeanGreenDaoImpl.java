/*
 * Caches users as UserInfoBean rows in the local database, keyed by user id. Writes go through
 * getWDaoSession and reads through getRDaoSession. Each write replaces the row with the same id.
 * getUserInfoById lets callers that hold the id as text use the same key lookup as
 * getSingleDataFromCache.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The users kept in the local database, keyed by user id.
 */
public class UserInfoBeanGreenDaoImpl extends CommonCacheImpl<UserInfoBean> {

    @Inject
    public UserInfoBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(UserInfoBean newData) {
        return getWDaoSession().getUserInfoBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<UserInfoBean> multiData) {
        if (multiData == null) {
            return;
        }
        getWDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public UserInfoBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getUserInfoBeanDao().load(primaryKey);
    }

    /**
     * The user stored under the id given as text, or null (also when the text is not a number).
     */
    public UserInfoBean getUserInfoById(String userId) {
        // Null is answered directly, without trying to parse it.
        if (userId == null) {
            return null;
        }
        try {
            // trim lets padded text through: " 42 " loads key 42. "4x2", or a value past the long
            // range such as 99999999999999999999, makes parseLong throw, and the method then
            // returns null.
            return getSingleDataFromCache(Long.parseLong(userId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public List<UserInfoBean> getMultiDataFromCache() {
        // Returns all rows in no set order, or an empty list for an empty table.
        return getRDaoSession().getUserInfoBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(UserInfoBean newData) {
        if (newData == null) {
            return;
        }
        // Same write as insertOrReplace, but null is skipped and no row id is returned.
        getWDaoSession().getUserInfoBeanDao().insertOrReplace(newData);
    }

    public void deleteSingleCache(UserInfoBean dta) {
        getWDaoSession().getUserInfoBeanDao().delete(dta);
    }

    public void clearTable() {
        // Empties the table in one delete.
        getWDaoSession().getUserInfoBeanDao().deleteAll();
    }
}
