/*
 * Gives every cache subclass the same greenDAO session, created lazily on first access and kept
 * for the process.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;

import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;

/**
 * Base of the local caches: one database for the app, opened on first use.
 */
public abstract class CommonCacheImpl<T> {
    public static final String DB_NAME = "app_cache_db";

    /**
     * Static, so all subclasses and instances share one session and one open database.
     */
    private static DaoSession sDaoSession;

    protected final Context mContext;

    public CommonCacheImpl(Application context) {
        this.mContext = context;
    }

    protected DaoSession getRDaoSession() {
        return getDaoSession(mContext);
    }

    /**
     * Returns the same session as getRDaoSession; reads and writes are not separated.
     */
    protected DaoSession getWDaoSession() {
        return getDaoSession(mContext);
    }

    /**
     * synchronized so two threads opening the cache at once cannot both build a session.
     * DevOpenHelper drops and recreates every table when the schema version changes.
     */
    private static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return sDaoSession;
    }
}
