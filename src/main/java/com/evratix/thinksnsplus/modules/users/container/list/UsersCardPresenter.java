/*
 * Loads pages of recommended users from the user repository over the network only, with no local
 * cache, and sends follow and unfollow taps to the shared handleFollow of AppBasePresenter. The
 * list view drives it. The cache step answers at once with nothing, and each network answer or
 * error goes back to the view with the same isLoadMore flag it was asked with.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the suggested users page by page, and follows or unfollows them.
 */
public class UsersCardPresenter extends AppBasePresenter<UsersCardrContract.View>
        implements UsersCardrContract.Presenter {

    @Inject
    public UsersCardPresenter(UsersCardrContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with null, so the view's cache step ends without data.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Paging goes by offset and ignores maxId. A refresh starts at 0, and a load-more starts
        // after the rows already held: with 20 shown, the offset is 20 for the next
        // DEFAULT_PAGE_SIZE users.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        addSubscription(getUserInfoRepository().getRecommendUsers(offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server refusal reaches the view as an error with no throwable; only an
                        // exception passes one.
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
        handleFollow(mRootView, index, user);
    }

    @Override
    public void cancleFollowUser(int index, UserInfoBean user) {
        handleFollow(mRootView, index, user);
    }
}
