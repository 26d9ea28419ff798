/*
 * Feeds the nearby list from UserInfoRepository.getNearbyData around the view's position, paging
 * by offset. Caching is off, so the cache request answers at once with null and results are never
 * stored locally. Follow and unfollow both go through handleFollow.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the users around the list's position page by page, and follows or unfollows them.
 */
@FragmentScoped
public class FindSomeOneNearbyListPresenter extends AppBasePresenter<FindSomeOneNearbyListContract.View>
        implements FindSomeOneNearbyListContract.Presenter {
    private final UserInfoRepository mUserInfoRepository;
    private final FollowFansBeanGreenDaoImpl mFollowFansBeanGreenDao;

    @Inject
    public FindSomeOneNearbyListPresenter(FindSomeOneNearbyListContract.View rootView, UserInfoRepository userInfoRepository,
                                          FollowFansBeanGreenDaoImpl followFansBeanGreenDao) {
        super(rootView);
        this.mUserInfoRepository = userInfoRepository;
        this.mFollowFansBeanGreenDao = followFansBeanGreenDao;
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
        // maxId is unused; paging uses the number of rows already shown. With 20 rows loaded,
        // loading more asks from offset 20, while a refresh asks from 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        // getLocation must not be null here, which holds because the fragment only loads after a
        // position is set. Longitude is passed before latitude.
        addSubscription(mUserInfoRepository.getNearbyData(mRootView.getLocation().getLongitude(),
                mRootView.getLocation().getLatitude(), offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<NearbyBean>>() {
                    @Override
                    protected void onSuccess(List<NearbyBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure reports no throwable and drops the message; only
                        // exceptions pass their cause on.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(List<NearbyBean> data, boolean isLoadMore) {
        // Returns false and stores nothing, matching the disabled cache.
        return false;
    }

    /**
     * Visibility changes trigger nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void followUser(int index, UserInfoBean user) {
        // Follow and unfollow hand the same view, index and user to handleFollow.
        handleFollow(mRootView, index, user);
    }

    @Override
    public void cancleFollowUser(int index, UserInfoBean user) {
        handleFollow(mRootView, index, user);
    }
}
