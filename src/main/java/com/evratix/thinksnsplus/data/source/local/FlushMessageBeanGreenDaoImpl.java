/*
 * Injectable cache with no members of its own; everything it offers comes from CommonCacheImpl,
 * typed with Object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local cache of the new-message marks the lists clear when they are read.
 */
public class FlushMessageBeanGreenDaoImpl extends CommonCacheImpl<Object> {

    @Inject
    public FlushMessageBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
