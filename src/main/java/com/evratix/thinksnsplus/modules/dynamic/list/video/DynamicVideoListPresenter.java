/*
 * Loads the video feeds page by page and toggles likes for DynamicVideoListFragment. Paging goes
 * by maxId with the default page size and no source id, and local caching is off. A like is
 * applied to the feed and its row first, then sent. A refusal or error applies the opposite
 * change, so the bean and the row end as they started.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the video feeds from the server a page at a time, and likes them. A like shows at once
 * and is taken back when the server refuses it.
 */
@FragmentScoped
public class DynamicVideoListPresenter extends AppBasePresenter<DynamicVideoListContract.View> implements DynamicVideoListContract.Presenter {
    /**
     * The feed type asked for from the server.
     */
    public static final String TYPE_VIDEO = "video";

    @Inject
    public DynamicVideoListPresenter(DynamicVideoListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The source id is null because video feeds are not tied to an owner.
        addSubscription(mRepository.getDynamicList(TYPE_VIDEO, null, maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // On refusal the message is shown and the refresh indicator stops.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.hideRefreshState(isLoadMore, false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Passes no cached page; with isCacheEnabled returning false, loading goes to the server.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Reports true without storing anything.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void handleLike(int position, DynamicDetailBean dynamicBean) {
        // Guests stop here, and nothing changes.
        if (handleTouristControl()) {
            return;
        }
        // The request is the opposite of the feed's current state, so a liked feed becomes unliked
        // and an unliked one becomes liked.
        boolean like = !dynamicBean.isHas_digg();
        // Applied before the request so that the heart changes at once.
        setLike(position, dynamicBean, like);
        addSubscription(mRepository.handleLike(like, dynamicBean.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Undoes the change by calling setLike with the opposite flag, which
                        // restores both has_digg and the count.
                        setLike(position, dynamicBean, !like);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // A network error undoes the change the same way but shows a fixed
                        // message.
                        setLike(position, dynamicBean, !like);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    private void setLike(int position, DynamicDetailBean dynamicBean, boolean like) {
        dynamicBean.setHas_digg(like);
        // The count moves by one and never drops below zero: liking a feed with 5 gives 6, and
        // unliking a feed with 0 gives 0, not -1.
        dynamicBean.setFeed_digg_count(Math.max(0, dynamicBean.getFeed_digg_count() + (like ? 1 : -1)));
        // The row is found again through the bean rather than the given position, since the list
        // may have changed after the tap. A feed that is no longer listed is not redrawn.
        int index = mRootView.getListDatas().indexOf(dynamicBean);
        if (index >= 0) {
            mRootView.refreshData(index);
        }
    }
}
