/*
 * Holds feeds in the local database under their feed mark while they are being sent.
 * insertOrReplace stores one, getSingleDataFromCache reads it back by that mark, and
 * deleteSingleCache removes it. Storing a second feed under a mark already used overwrites the
 * first. Writes use getWDaoSession and reads use getRDaoSession.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

import javax.inject.Inject;

/**
 * The feeds being sent, kept in the local database until the server has them.
 */
public class SendDynamicDataBeanV2GreenDaoImpl extends CommonCacheImpl<SendDynamicDataBeanV2> {

    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Saves the feed, replacing the one stored under the same feed mark.
     *
     * @return the row id
     */
    public long insertOrReplace(SendDynamicDataBeanV2 newData) {
        return getWDaoSession().getSendDynamicDataBeanV2Dao().insertOrReplace(newData);
    }

    /**
     * The feed stored under the feed mark, or null.
     */
    public SendDynamicDataBeanV2 getSingleDataFromCache(Long feedMark) {
        return getRDaoSession().getSendDynamicDataBeanV2Dao().load(feedMark);
    }

    /** Forgets the feed stored under the feed mark (the server has it). */
    public void deleteSingleCache(Long feedMark) {
        // Deleting a mark that has no row removes nothing.
        getWDaoSession().getSendDynamicDataBeanV2Dao().deleteByKey(feedMark);
    }
}
