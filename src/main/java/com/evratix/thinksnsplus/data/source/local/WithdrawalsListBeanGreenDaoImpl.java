/*
 * Caches the user's withdrawals in the local database. saveMultiData writes a batch in one
 * transaction, replacing rows that have the same id, and getMultiDataFromCache reads them all back
 * sorted by id.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's withdrawals kept in the local database, keyed by their id.
 */
public class WithdrawalsListBeanGreenDaoImpl extends CommonCacheImpl<WithdrawalsListBean> {

    @Inject
    public WithdrawalsListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves all the items in one transaction, replacing those stored under the same keys.
     */
    public void saveMultiData(List<WithdrawalsListBean> multiData) {
        if (multiData == null) {
            return;
        }
        getWDaoSession().getWithdrawalsListBeanDao().insertOrReplaceInTx(multiData);
    }

    /** All the kept withdrawals, newest first. */
    public List<WithdrawalsListBean> getMultiDataFromCache() {
        // The order comes only from the id, so "newest first" holds only while newer withdrawals
        // get larger ids: ids 3, 7, 5 come back as 7, 5, 3.
        return getRDaoSession().getWithdrawalsListBeanDao().queryBuilder()
                .orderDesc(WithdrawalsListBeanDao.Properties.Id).list();
    }
}
