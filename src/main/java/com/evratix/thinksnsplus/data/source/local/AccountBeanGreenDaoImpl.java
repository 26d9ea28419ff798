/*
 * Keeps log-in account records in the shared greenDAO database, reading through getRDaoSession and
 * writing through getWDaoSession. Every save path (single, list or update) goes through
 * insertOrReplace. insertOrReplace first looks up an existing row by account name, so one name
 * never gets two rows.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AccountBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * The accounts that logged in on this device, for the log-in screen's account history.
 */
public class AccountBeanGreenDaoImpl extends CommonCacheImpl<AccountBean> {

    @Inject
    public AccountBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the account, replacing the one stored under the same key or the same account name, so
     * each name is kept once.
     *
     * @return the row id
     */
    public long insertOrReplace(AccountBean newData) {
        // A record without an id takes the id of the row already holding its account name, so
        // insertOrReplace overwrites that row instead of adding a second; a record that already
        // has an id keeps it. unique() throws if the name matches more than one row.
        if (newData.getId() == null && newData.getAccountName() != null) {
            AccountBean stored = getRDaoSession().getAccountBeanDao().queryBuilder()
                    .where(AccountBeanDao.Properties.AccountName.eq(newData.getAccountName()))
                    .unique();
            if (stored != null) {
                newData.setId(stored.getId());
            }
        }
        return getWDaoSession().getAccountBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves all the accounts as {@link #insertOrReplace} does.
     */
    public void saveMultiData(List<AccountBean> multiData) {
        if (multiData == null) {
            return;
        }
        // Accounts are saved one by one rather than in one transaction, since each needs its own
        // name lookup first.
        for (AccountBean account : multiData) {
            insertOrReplace(account);
        }
    }

    /**
     * The item stored under the key, or null.
     */
    public AccountBean getSingleDataFromCache(Long primaryKey) {
        return getRDaoSession().getAccountBeanDao().load(primaryKey);
    }

    /**
     * The accounts, the one that logged in last first.
     */
    public List<AccountBean> getMultiDataFromCache() {
        return getRDaoSession().getAccountBeanDao().queryBuilder()
                .orderDesc(AccountBeanDao.Properties.Updated_at)
                .list();
    }

    /**
     * Stores the changed item (adds it when it is not stored yet); does nothing for null.
     */
    public void updateSingleData(AccountBean newData) {
        if (newData == null) {
            return;
        }
        insertOrReplace(newData);
    }

    public void deleteSingleCache(AccountBean dta) {
        // Removes the row whose key matches the account's id.
        getWDaoSession().getAccountBeanDao().delete(dta);
    }

    public void clearTable() {
        // Removes every stored account, which empties the log-in history.
        getWDaoSession().getAccountBeanDao().deleteAll();
    }
}
