/*
 * Serves the notice screens through injected collaborators. Clearing a notice type's unread count
 * is passed to UserInfoRepository, and the notices' senders are written into the local GreenDao
 * user store. The ServiceManager arrives through the constructor, while the other fields are set
 * by member injection after construction, so neither method may be called before injection has
 * run.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The notice screens' shared work: marking a notice type read, and keeping the notices' senders
 * on this device.
 */
public class MessageRepository {
    @Inject
    Application mContext;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    SystemRepository mSystemRepository;

    protected final ServiceManager mServiceManager;

    @Inject
    public MessageRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * Marks the logged-in user's notices of {@code type} read: its unread count becomes 0.
     */
    public Observable<Object> clearNoticeUnreadCount(String type) {
        // The returned Observable is UserInfoRepository's own; nothing is added here, so its
        // threading is whatever that method sets.
        return mUserInfoRepository.clearUserMessageCount(type);
    }

    /**
     * Keeps the senders of these notices in the local user cache.
     */
    public void saveNoticeSenders(List<UserNoticeBean> notices) {
        // Runs on the caller's thread. Notices without data or without a sender are skipped, and a
        // null list throws NullPointerException.
        for (UserNoticeBean notice : notices) {
            UserInfoBean sender = notice.getData() == null ? null : notice.getData().getSender();
            if (sender != null) {
                mUserInfoBeanGreenDao.insertOrReplace(sender);
            }
        }
    }
}
