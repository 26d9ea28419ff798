/*
 * Loads each page of a reward list by asking BaseRewardRepository for the list matching the view's
 * current type and source id. subscribeNetData subscribes to the chosen request and reports the
 * result back to the view. On failure during a refresh, the view's own cached data is redelivered
 * as a success. requestCacheData always answers with an empty list, and insertOrUpdateData stores
 * nothing.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Loads reward lists for the screen from the network, by type; no local cache is kept.
 */
public class RewardListPresenter extends AppBasePresenter<RewardListContract.View>
        implements RewardListContract.Presenter {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    public BaseRewardRepository baseRewardRepository;

    @Inject
    public RewardListPresenter(RewardListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        List<RewardsListBean> datas = new ArrayList<>();
        mRootView.onCacheResponseSuccess(datas, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<RewardsListBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The first page (maxId equal to DEFAULT_PAGE_MAX_ID) sends null; any other maxId is
        // narrowed to int, so 40L is sent as 40. maxId must not be null, or intValue throws.
        Integer limit = TSListFragment.DEFAULT_PAGE_MAX_ID.equals(maxId) ? null : maxId.intValue();
        // Each type the list shows loads the tips of its own kind of item.
        switch (mRootView.getCurrentType()) {
            case DYNAMIC:
                subscribeNetData(baseRewardRepository.rewardDynamicList(mRootView.getSourceId(), TSListFragment.DEFAULT_PAGE_SIZE, limit, null, null), isLoadMore);
                break;
            case USER:
                subscribeNetData(baseRewardRepository.rewardUserList(mRootView.getSourceId(), TSListFragment.DEFAULT_PAGE_SIZE, limit, null, null), isLoadMore);
                break;
            case INFO:
                subscribeNetData(baseRewardRepository.rewardInfoList(mRootView.getSourceId(), TSListFragment.DEFAULT_PAGE_SIZE, limit, null, null), isLoadMore);
                break;
            case QA_ANSWER:
                subscribeNetData(baseRewardRepository.rewardQAList(mRootView.getSourceId(), TSListFragment.DEFAULT_PAGE_SIZE, limit, null, null), isLoadMore);
                break;
            // Any other type is answered with an empty success, so the list finishes loading with
            // no rows.
            default:
                mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
                break;
        }
    }

    /**
     * Visibility changes need no action here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * The subscription is registered with addSubscription from the base presenter.
     */
    private void subscribeNetData(Observable<List<RewardsListBean>> observable, boolean isLoadMore) {
        addSubscription(
                observable.subscribe(new BaseSubscribeForV2<List<RewardsListBean>>() {
                    @Override
                    public void onSuccess(List<RewardsListBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // On load-more, or when the view holds no cached data, the message is
                        // shown. Otherwise a failed refresh re-delivers the rows already shown as
                        // a normal success, so they stay on screen.
                        if (isLoadMore || mRootView.getCacheData() == null) {
                            mRootView.showMessage(message);
                        } else {
                            mRootView.onNetResponseSuccess(mRootView.getCacheData(), isLoadMore);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Exceptions follow the same rule as failures, but report through
                        // onResponseError instead of a message.
                        if (isLoadMore || mRootView.getCacheData() == null) {
                            mRootView.onResponseError(throwable, isLoadMore);
                        } else {
                            mRootView.onNetResponseSuccess(mRootView.getCacheData(), isLoadMore);
                        }
                    }
                })
        );
    }
}
