/*
 * Defines the follow/fans list: the view supplies the page type and the user id, and the presenter
 * adds follow and unfollow for a row to the usual list loading.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A list of users with a follow button on each row: a user's fans or the users the user follows.
 */
public interface FollowFansListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** {@link FollowFansListFragment#FANS_PAGE} or {@link FollowFansListFragment#FOLLOW_PAGE}. */
        int getPageType();

        /** The user whose fans or follows the list shows. */
        long getUserId();
    }

    /**
     * Other lists reuse this presenter contract, such as the name search.
     */
    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /** The logged-in user follows the user of the row {@code index}. */
        void followUser(int index, UserInfoBean user);

        /** The logged-in user stops following the user of the row {@code index}. */
        void cancleFollowUser(int index, UserInfoBean user);
    }
}
