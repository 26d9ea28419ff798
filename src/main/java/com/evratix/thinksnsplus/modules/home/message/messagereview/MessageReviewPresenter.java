package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.text.TextUtils;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository;
import com.evratix.thinksnsplus.modules.home.message.MessageFragment;

import org.simple.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the review notices by the server's next link; a fresh load marks them read.
 */
@FragmentScoped
public class MessageReviewPresenter extends AppBasePresenter<MessageReviewContract.View>
        implements MessageReviewContract.Presenter {
    @Inject
    public MessageRepository mMessageRepository;
    @Inject
    public MessageReviewRepository mMessageReviewRepository;

    private UserNoticeContainerBean mCurrentNoticeContainer;

    @Inject
    public MessageReviewPresenter(MessageReviewContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        if (!isLoadMore) {
            addSubscription(mMessageRepository.clearNoticeUnreadCount(BaseMessageRepository.NOTICE_REVIEW)
                    .subscribe(new BaseSubscribeForV2<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            EventBus.getDefault().post(BaseMessageRepository.NOTICE_REVIEW, MessageFragment.EVENT_UPDATE_NOTICE_CLEAN);
                        }
                    }));
        }
        String url = isLoadMore && mCurrentNoticeContainer != null && !mRootView.getListDatas().isEmpty()
                ? mCurrentNoticeContainer.getLinks().getNext() : "api/v2/user/notifications?page=1";
        if (TextUtils.isEmpty(url)) {
            mRootView.onNetResponseSuccess(null, isLoadMore);
            return;
        }
        addSubscription(mMessageReviewRepository.getReviewNoticeList(url)
                .subscribe(new BaseSubscribeForV2<UserNoticeContainerBean>() {
                    @Override
                    protected void onSuccess(UserNoticeContainerBean data) {
                        mCurrentNoticeContainer = data;
                        mRootView.onNetResponseSuccess(data.getData(), isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public UserNoticeContainerBean getCurrentUserNoticeContainerBean() {
        return mCurrentNoticeContainer;
    }

    @Override
    public boolean insertOrUpdateData(List<UserNoticeBean> data, boolean isLoadMore) {
        mMessageRepository.saveNoticeSenders(data);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
