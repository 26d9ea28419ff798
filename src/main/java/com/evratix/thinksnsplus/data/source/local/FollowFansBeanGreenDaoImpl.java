/*
 * Injectable cache that adds nothing to CommonCacheImpl; whatever it offers for UserInfoBean comes
 * from the base class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * The local cache of the follow and fans lists' users.
 */
public class FollowFansBeanGreenDaoImpl extends CommonCacheImpl<UserInfoBean> {

    @Inject
    public FollowFansBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
