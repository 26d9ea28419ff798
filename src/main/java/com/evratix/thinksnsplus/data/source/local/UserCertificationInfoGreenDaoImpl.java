/*
 * Gives UserCertificationInfo its cache class. The class adds no methods, and its constructor only
 * passes the Application to CommonCacheImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;

import javax.inject.Inject;

/**
 * The local cache of the user's certification. The certification screens read it from the
 * server each time, so nothing is stored here yet.
 */
public class UserCertificationInfoGreenDaoImpl extends CommonCacheImpl<UserCertificationInfo> {

    @Inject
    public UserCertificationInfoGreenDaoImpl(Application context) {
        super(context);
    }
}
