package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.MessageConversationBean;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Loads the message tab: the conversations (one list, no paging) and the unread notice counts.
 */
@FragmentScoped
public class MessageConversationPresenter extends AppBasePresenter<MessageConversationContract.View>
        implements MessageConversationContract.Presenter {
    @Inject
    public MessageConversationRepository messageConversationRepository;

    /** The newest count request: an older reply, asked before a list was read, must not overwrite it. */
    private Subscription mUnreadCountsSubscription;

    @Inject
    public MessageConversationPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        if (!isLoadMore) {
            requestUnreadCounts();
        }
        addSubscription(messageConversationRepository.getConversationList()
                .subscribe(new BaseSubscribeForV2<List<MessageConversationBean>>() {
                    @Override
                    protected void onSuccess(List<MessageConversationBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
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
    public void requestUnreadCounts() {
        if (mUnreadCountsSubscription != null) {
            mUnreadCountsSubscription.unsubscribe();
        }
        mUnreadCountsSubscription = messageConversationRepository.getUnreadCounts()
                .subscribe(new BaseSubscribeForV2<Map<String, Integer>>() {
                    @Override
                    protected void onSuccess(Map<String, Integer> data) {
                        mRootView.updateUnreadCounts(data);
                    }
                });
        addSubscription(mUnreadCountsSubscription);
    }

    @Override
    public boolean insertOrUpdateData(List<MessageConversationBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
