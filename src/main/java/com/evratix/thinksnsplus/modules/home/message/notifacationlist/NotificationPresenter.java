/*
 * Loads system notifications for the list fragment with offset paging and keeps their unread count
 * in step. The base list calls requestCacheData and requestNetData, and the cache step answers
 * null at once because nothing is stored. A refresh first asks the server to clear the system
 * unread count; on success it posts an event for the message screen. It then fetches the first
 * page, while a load-more starts from the number of items already held. Fetched pages go straight
 * to the view and are never stored.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;
import com.evratix.thinksnsplus.modules.home.message.MessageFragment;

import org.simple.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the system notifications page by page; a fresh load marks them read.
 */
@FragmentScoped
public class NotificationPresenter extends AppBasePresenter<NotificationContract.View>
        implements NotificationContract.Presenter {
    @Inject
    public MessageRepository mMessageRepository;
    @Inject
    public NotificationRepository mNotificationRepository;

    @Inject
    public NotificationPresenter(NotificationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with null, because there is no local copy of notifications.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Only a refresh clears the unread count; loading further pages leaves it alone.
        if (!isLoadMore) {
            addSubscription(mMessageRepository.clearNoticeUnreadCount(BaseMessageRepository.NOTICE_SYSTEM)
                    .subscribe(new BaseSubscribeForV2<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            // Posts NOTICE_SYSTEM under the EVENT_UPDATE_NOTICE_CLEAN tag, and
                            // only after the server accepted the clear.
                            EventBus.getDefault().post(BaseMessageRepository.NOTICE_SYSTEM, MessageFragment.EVENT_UPDATE_NOTICE_CLEAN);
                        }
                    }));
        }
        // The offset is the count of items held. With 20 items shown, a load-more asks from offset
        // 20; a refresh always asks from 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        addSubscription(mNotificationRepository.getNotificationList(offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<TSPNotificationBean>>() {
                    @Override
                    protected void onSuccess(List<TSPNotificationBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure reported by the server reaches the view without a throwable; a
                        // thrown exception below passes its cause. Both keep isLoadMore so the
                        // view resets the matching state.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(List<TSPNotificationBean> data, boolean isLoadMore) {
        // Always false, because pages are not written anywhere.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
