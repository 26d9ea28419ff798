/*
 * Stores feeds in the greenDAO DynamicDetailBean table and queries them, both as single rows by
 * key and as per-user pages. queryDynamicDetailBeans and getSendingOrFailedDynamics both build on
 * userFeeds, which sets the user filter, the newest-first order and the optional cut-off, so both
 * pages follow the same paging rule. getSendingOrFailedDynamics only adds a state filter. Writes
 * go through getWDaoSession and reads through getRDaoSession.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

/**
 * The feeds kept in the local database, keyed by feed mark, including the current user's feeds
 * that are still being sent or failed to send.
 */
public class DynamicDetailBeanGreenDaoImpl extends CommonCacheImpl<DynamicDetailBean> {

    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the item, replacing the one stored under the same key.
     *
     * @return the row id
     */
    public long insertOrReplace(DynamicDetailBean newData) {
        return getWDaoSession().getDynamicDetailBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<DynamicDetailBean> multiData) {
        // Null is ignored, and the list is written inside one transaction: either all of it is
        // stored or, if the write fails, none of it.
        if (multiData == null) {
            return;
        }
        getWDaoSession().getDynamicDetailBeanDao().insertOrReplaceInTx(multiData);
    }

    /**
     * The item stored under the key, or null.
     */
    public DynamicDetailBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getDynamicDetailBeanDao().load(primaryKey);
    }

    public List<DynamicDetailBean> getMultiDataFromCache() {
        return getRDaoSession().getDynamicDetailBeanDao().loadAll();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(DynamicDetailBean newData) {
        if (newData == null) {
            return;
        }
        getWDaoSession().getDynamicDetailBeanDao().insertOrReplace(newData);
    }

    /**
     * The user's stored feeds, newest first.
     *
     * @param maxId a feed mark: only feeds written before it; null or 0 or less for all
     */
    public List<DynamicDetailBean> queryDynamicDetailBeans(Long userId, Long maxId) {
        return userFeeds(userId, maxId).list();
    }

    /**
     * The user's stored feeds that are still being sent or failed to send, newest first.
     *
     * @param maxId a feed mark: only feeds written before it; null or 0 or less for all
     */
    public List<DynamicDetailBean> getSendingOrFailedDynamics(Long userId, Long maxId) {
        // Keeps only rows whose State is SEND_ING or SEND_ERROR; rows in any other state are left
        // out. The order and paging come from userFeeds.
        return userFeeds(userId, maxId)
                .where(DynamicDetailBeanDao.Properties.State.in(DynamicDetailBean.SEND_ING, DynamicDetailBean.SEND_ERROR))
                .list();
    }

    /**
     * Builds the shared query: rows whose User_id equals userId, sorted by Feed_mark from highest
     * to lowest. With maxId 500 only marks below 500 come back, so passing the last mark of one
     * page fetches the next page. A null or non-positive maxId skips the cut-off and starts from
     * the newest feed. The builder is returned without being run, so callers can add conditions
     * before list().
     */
    private QueryBuilder<DynamicDetailBean> userFeeds(Long userId, Long maxId) {
        QueryBuilder<DynamicDetailBean> builder = getRDaoSession().getDynamicDetailBeanDao().queryBuilder()
                .where(DynamicDetailBeanDao.Properties.User_id.eq(userId))
                .orderDesc(DynamicDetailBeanDao.Properties.Feed_mark);
        // The null check comes first so that unboxing maxId in the comparison cannot throw.
        if (maxId != null && maxId > 0) {
            builder.where(DynamicDetailBeanDao.Properties.Feed_mark.lt(maxId));
        }
        return builder;
    }

    public void deleteSingleCache(DynamicDetailBean dta) {
        getWDaoSession().getDynamicDetailBeanDao().delete(dta);
    }

    public void clearTable() {
        getWDaoSession().getDynamicDetailBeanDao().deleteAll();
    }
}
