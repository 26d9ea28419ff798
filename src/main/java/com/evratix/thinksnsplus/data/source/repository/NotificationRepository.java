/*
 * Fetches pages of system notifications through the UserInfoClient, which is taken from
 * ServiceManager once at construction. The reply's envelope is unwrapped to its data list, the
 * request runs on the IO scheduler, and results arrive on Android's main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's system notifications.
 */
public class NotificationRepository {
    private final UserInfoClient mUserInfoClient;

    @Inject
    public NotificationRepository(ServiceManager serviceManager) {
        this.mUserInfoClient = serviceManager.getUserInfoClient();
    }

    /**
     * {@code limit} system notifications of the logged-in user from the {@code offset}-th, the
     * latest first.
     */
    public Observable<List<TSPNotificationBean>> getNotificationList(int offset, int limit) {
        // Paging is by count. For example, offset 20 with limit 20 asks for the 21st to 40th
        // notifications. getData drops the wrapper, so subscribers see only the list.
        return mUserInfoClient.getNotificationList(BaseMessageRepository.NOTICE_SYSTEM, offset, limit)
                .map(BaseJsonV2::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
