/*
 * Gives the review-notice screen its pages by passing the request to UserInfoRepository with the
 * review notice type. That repository is injected after construction, so calls must come after
 * injection.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * The user's review notices.
 */
public class MessageReviewRepository {
    @Inject
    UserInfoRepository mUserInfoRepository;

    protected final ServiceManager mServiceManager;

    @Inject
    public MessageReviewRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * A page of the logged-in user's review notices: {@code url} is the first page's address or
     * the {@code links.next} of the page before.
     */
    public Observable<UserNoticeContainerBean> getReviewNoticeList(String url) {
        // BaseMessageRepository.NOTICE_REVIEW selects the notice type; threading is left to
        // getUserNoticeList.
        return mUserInfoRepository.getUserNoticeList(url, BaseMessageRepository.NOTICE_REVIEW);
    }
}
