/*
 * Loads a user's fans or follows, or the logged-in user's invited users, from the network one page
 * at a time, with no local cache. The view gives the page type, user id and rows shown, and each
 * page or error goes back to it. Follow taps from the rows go to the inherited handleFollow.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.FlushMessageBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;

import java.util.List;

import rx.Observable;

import javax.inject.Inject;

/**
 * Loads a user's fans or follows (or the invited users) page by page, and follows or unfollows the users of the rows.
 */
@FragmentScoped
public class FollowFansListPresenter extends AppBasePresenter<FollowFansListContract.View>
        implements FollowFansListContract.Presenter {
    /**
     * Set by the members injector after the constructor runs, so the constructor can't use them.
     */
    @Inject
    public FollowFansBeanGreenDaoImpl followFansBeanGreenDao;
    @Inject
    public FlushMessageBeanGreenDaoImpl flushMessageBeanGreenDao;

    @Inject
    public FollowFansListPresenter(FollowFansListContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // With caching off, the cache step answers empty right away so the list goes on to the
        // network.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The offset counts the rows shown: with 40 rows, a load-more asks from 40, and a refresh
        // from 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        // The invited call takes page size before offset, but the follow/fans call takes offset
        // before page size; the invited reply is unwrapped to its user list. For the other pages,
        // FANS_PAGE asks for fans (true) and any other type asks for follows.
        Observable<List<UserInfoBean>> users = mRootView.getPageType() == FollowFansListFragment.INVITED_PAGE
                ? getUserInfoRepository().getInvitedUsers(TSListFragment.DEFAULT_PAGE_SIZE, offset).map(InvitedBean::getUsers)
                : getUserInfoRepository().getFollowFansList(mRootView.getUserId(),
                mRootView.getPageType() == FollowFansListFragment.FANS_PAGE, offset, TSListFragment.DEFAULT_PAGE_SIZE);
        addSubscription(users
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure is passed on with no throwable.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void followUser(int index, UserInfoBean user) {
        // Follow and unfollow share one handleFollow call, so what each one does is decided there.
        handleFollow(mRootView, index, user);
    }

    @Override
    public void cancleFollowUser(int index, UserInfoBean user) {
        handleFollow(mRootView, index, user);
    }
}
