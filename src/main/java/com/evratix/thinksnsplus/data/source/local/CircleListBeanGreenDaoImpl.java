/*
 * Keeps circles in the shared greenDAO database, keyed by a Long id. Saves and updates replace any
 * row under the same key; updateSingleData ignores null. getMyCircles filters the stored circles
 * to those the logged-in user follows or created, using the user id at query time.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleListBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * The circles kept in the local database.
 */
public class CircleListBeanGreenDaoImpl extends CommonCacheImpl<CircleListBean> {

    @Inject
    public CircleListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(CircleListBean newData) {
        return getWDaoSession().getCircleListBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<CircleListBean> multiData) {
        if (multiData == null) {
            return;
        }
        // An empty list writes nothing; a failure part way rolls back the whole list.
        getWDaoSession().getCircleListBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public CircleListBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getCircleListBeanDao().load(primaryKey);
    }

    public List<CircleListBean> getMultiDataFromCache() {
        return getRDaoSession().getCircleListBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(CircleListBean newData) {
        if (newData == null) {
            return;
        }
        // The same write as insertOrReplace, done only after the null check.
        getWDaoSession().getCircleListBeanDao().insertOrReplace(newData);
    }

    /**
     * The stored circles the current user has joined or created, newest first.
     */
    public List<CircleListBean> getMyCircles() {
        CircleListBeanDao dao = getRDaoSession().getCircleListBeanDao();
        // whereOr keeps a circle when it is followed or when the current user created it, so a
        // created circle appears even with Has_followed false; ordering by Id descending puts id
        // 12 before id 7.
        return dao.queryBuilder()
                .whereOr(CircleListBeanDao.Properties.Has_followed.eq(true),
                        CircleListBeanDao.Properties.Creator_user_id.eq(AppApplication.getMyUserId()))
                .orderDesc(CircleListBeanDao.Properties.Id)
                .list();
    }

    public void deleteSingleCache(CircleListBean dta) {
        getWDaoSession().getCircleListBeanDao().delete(dta);
    }

    public void clearTable() {
        getWDaoSession().getCircleListBeanDao().deleteAll();
    }
}
