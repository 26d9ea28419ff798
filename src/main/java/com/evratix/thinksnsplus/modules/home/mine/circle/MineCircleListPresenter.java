/*
 * Loads a user's joined circles from BaseCircleRepository in one call and hands them to the list
 * view; nothing is cached or stored locally. The list base class drives it by asking for cache
 * data, which is answered at once with null, and for network data. Success or failure of the
 * network call goes back through the view's callbacks with the same load-more flag.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

/**
 * Loads the circles the user has joined, all at once.
 */
public class MineCircleListPresenter extends AppBasePresenter<ITSListView<CircleListBean, MineCircleListPresenter>>
        implements ITSListPresenter<CircleListBean> {
    private final BaseCircleRepository mBaseCircleRepository;
    /**
     * The user whose circles are listed, fixed for the life of the presenter.
     */
    private final long mUserId;

    public MineCircleListPresenter(ITSListView<CircleListBean, MineCircleListPresenter> rootView,
                                   BaseCircleRepository baseCircleRepository, long userId) {
        super(rootView);
        mBaseCircleRepository = baseCircleRepository;
        mUserId = userId;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not sent, because the repository call takes only the user id, so every request
        // returns the full list.
        addSubscription(mBaseCircleRepository.getUserCircles(mUserId)
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server-side failure has no Throwable, so null is passed, and the
                        // message and code are dropped.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // With caching turned off, the view is answered at once with null and nothing is read.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
