/*
 * Loads reward notifications page by page for the reward list view. A refresh first clears the
 * server-side reward count and posts an event once that succeeds. Each load then fetches one page
 * and keeps the whole response in currentNoticeContainer. That response's next link drives the
 * following load-more, and its meta gives the fragment its page size.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class MessageRewardPresenter extends AppBasePresenter<MessageRewardContract.View> implements MessageRewardContract.Presenter {
    /**
     * Holds the last successful response. It is null until the first page arrives and is replaced
     * on each later success, never cleared.
     */
    public UserNoticeContainerBean currentNoticeContainer;
    @Inject
    public UserInfoRepository userInfoRepository;


    @Inject
    public MessageRewardPresenter(MessageRewardContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no local cache: it always reports a null cache result, which leaves loading to
        // the network path.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Only a refresh clears the server-side reward count; a load-more does not.
        if (!isLoadMore) {
            userInfoRepository.clearUserMessageCount("reward").subscribe(new BaseSubscribeForV2<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // Posts the string reward_clean under the tag update_notice_clean so
                    // subscribers of that tag learn the count was cleared.
                    EventBus.getDefault().post("reward_clean", "update_notice_clean");
                }
            });
        }
        String url;
        // A load-more follows the next link of the last response, but only when the list already
        // holds rows and a response exists; otherwise it restarts at page 1. Example: after page 1
        // is shown, a load-more requests whatever next link page 1 returned.
        if (isLoadMore && !mRootView.getListDatas().isEmpty() && currentNoticeContainer != null) {
            url = currentNoticeContainer.getLinks().getNext();
        } else {
            url = "api/v2/user/notifications?page=1";
        }
        // An empty or null link means there is no further page. The view gets a success with null
        // data, and no request is made.
        if (TextUtils.isEmpty(url)) {
            mRootView.onNetResponseSuccess(null, isLoadMore);
            return;
        }
        addSubscription(userInfoRepository.getUserNoticeList(url, "reward")
                .subscribe(new BaseSubscribeForV2<UserNoticeContainerBean>() {
                    @Override
                    public void onSuccess(UserNoticeContainerBean data) {
                        // The response is stored before the view is notified, so getPagesize and
                        // the next load-more already see this page.
                        currentNoticeContainer = data;
                        mRootView.onNetResponseSuccess(data.getData(), isLoadMore);
                    }

                    // Failures and exceptions both let the base subscriber handle them first, then
                    // report an error with null data to the view.
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.onResponseError(null, isLoadMore);
                    }
                }));
    }

    @Override
    public UserNoticeContainerBean getCurrentUserNoticeContainerBean() {
        return currentNoticeContainer;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserNoticeBean> data, boolean isLoadMore) {
        // Stores nothing and always returns false.
        return false;
    }
}
