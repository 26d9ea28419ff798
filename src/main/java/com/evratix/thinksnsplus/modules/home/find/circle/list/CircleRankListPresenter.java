/*
 * Loads a circle ranking from the reward repository for the view's page type and hands the results
 * to the view on the main thread. For the "city" type it first looks up the current user's city in
 * the local user store and sends it as the location. On success, topics go to the view's list and
 * the user's own topics go to its scroller. Failures and exceptions both end in onResponseError.
 * Only the "24hours" page reports outcomes to the view's load listener. Nothing is cached:
 * requestCacheData reports null and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class CircleRankListPresenter extends AppBasePresenter<CircleRankListContract.View>
        implements CircleRankListContract.Presenter {

    @Inject
    public BaseRewardRepository mRewardRepository;

    @Inject
    public CircleRankListPresenter(CircleRankListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMoreData) {

        // The location stays null for types other than "city", and also for "city" when no user
        // record is found.
        String location = null;
        if ("city".equals(mRootView.getPageType())) {
            UserInfoBean userInfoBean = getUserInfoBeanGreenDao().getUserInfoById(String.valueOf(AppApplication.getMyUserId()));
            if (userInfoBean != null)
                location = userInfoBean.getCity();
        }
        // The request runs on the io scheduler, and its callbacks are delivered on the main
        // thread, where the view can be touched safely.
        Subscription subscription = mRewardRepository.getCircleRank(mRootView.getPageType(), location, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<CircleRankContainerBean>() {
                    @Override
                    public void onSuccess(CircleRankContainerBean data) {
                        // 日榜加载结果通知监听者
                        if ("24hours".equals(mRootView.getPageType()) &&
                                mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoaded();
                        }

                        // Null topics become an empty list, so the fragment can split them by size
                        // without a null check.
                        mRootView.onNetResponseSuccess(data.getTopics() == null ? new
                                ArrayList<>() : data.getTopics(), isLoadMoreData);

                        // my_topics may be null, which the fragment ignores, leaving the scroller
                        // unchanged.
                        mRootView.updateMyCatList(data.getMy_topics());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The base handling runs first, then the listener is told, then the view
                        // gets its error.
                        super.onFailure(message, code);
                        // 日榜加载结果通知监听者
                        if ("24hours".equals(mRootView.getPageType()) &&
                                mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoadedFail(message, code);
                        }
                        mRootView.onResponseError(null, isLoadMoreData);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // 日榜加载结果通知监听者
                        if ("24hours".equals(mRootView.getPageType()) &&
                                mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoadedException(throwable);
                        }
                        mRootView.onResponseError(throwable, isLoadMoreData);
                    }
                });
        // Registered with the base presenter so the request is tracked with its other
        // subscriptions.
        addSubscription(subscription);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<CircleRankListBean> data, boolean isLoadMoreData) {
        // Reports success without storing anything, since rankings are not kept locally.
        return true;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMoreData) {
        // Always answers with a null cache result, because no ranking is ever stored.
        mRootView.onCacheResponseSuccess(null, isLoadMoreData);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
}
