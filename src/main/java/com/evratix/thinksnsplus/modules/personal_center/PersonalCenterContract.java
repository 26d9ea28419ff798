/*
 * Defines the traffic between a user's page and its presenter. The view supplies the user id and
 * handles taps, while the presenter loads the user, the user's circles and the paged feed list.
 * Results come back through setUserInfo, setUserCircles, the two follow-state callbacks and
 * onLoadUserInfoError. Feed paging comes from the list base interfaces, with DynamicDetailBean
 * items.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.widget.ImageView;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's page: the user, the user's feeds, the follow button and the user's circles.
 */
public interface PersonalCenterContract {

    /**
     * The presenter reads getUserId for every feed page request, so it must already hold the
     * page's user when the list loads.
     */
    interface View extends ITSListView<DynamicDetailBean, Presenter> {
        /** The user whose page it is. */
        long getUserId();

        /** The top bar's "more" menu. */
        void showTopBarMorePopWindow();

        /** The follow button of one of the user's circles. */
        void onFollowClick(ImageView imageView, CircleListBean circle);

        /** The page's follow button. */
        void onUserFollowClick(android.view.View view, UserInfoBean user);

        void setUserInfo(UserInfoBean user);

        /**
         * Receives the user as the follow toggle returned it, carrying the new follow state.
         */
        void onUserFollowStateChanged(UserInfoBean user);

        /**
         * Receives the circle returned by a join or leave; the fragment reads its has_followed to
         * tell which happened.
         */
        void onCircleFollowStateChanged(CircleListBean circle);

        /** The circles the user joined. */
        void setUserCircles(java.util.List<CircleListBean> circles);

        /**
         * Fires when loading the user fails, whether the server refused or the request threw.
         */
        void onLoadUserInfoError();
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
        /** The user as the server has it. */
        void requestUserInfo(long userId);

        /** Follows the user, or stops following. */
        void handleFollowUser(UserInfoBean user);

        /** The circles the user joined. */
        void requestUserCircles(long userId);

        /** Joins the circle, or leaves it. */
        void handleCircleFollow(CircleListBean circle);
    }
}
