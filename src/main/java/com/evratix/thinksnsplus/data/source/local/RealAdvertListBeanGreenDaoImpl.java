/*
 * Injectable cache with no members of its own; everything it offers for RealAdvertListBean comes
 * from CommonCacheImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;

import javax.inject.Inject;

/**
 * The local cache of the adverts of each place the server sent.
 */
public class RealAdvertListBeanGreenDaoImpl extends CommonCacheImpl<RealAdvertListBean> {

    @Inject
    public RealAdvertListBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
