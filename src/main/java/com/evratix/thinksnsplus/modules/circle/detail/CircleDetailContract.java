/*
 * Pairs the circle detail view with its presenter. The presenter loads a circle by the id the view
 * reports and pushes the card, the new joiners, the reward list and the feeds back through the
 * view's show methods. Join, share and blacklist actions travel the other way, from view to
 * presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.List;

/**
 * One circle: its card, joining or leaving it, its newest members, sharing and reporting it, and
 * (for its founder) keeping users out of it.
 */
public interface CircleDetailContract {

    interface View extends IBaseView<Presenter> {
        /** The circle shown (the {@code topic_to} extra). */
        long getCircleId();

        void showCircle(CircleListBean circle);

        /**
         * The tip carries the joiner count and the user named in the tip line; a count of 0 hides
         * the whole section.
         */
        void showNewJoiners(List<UserInfoBean> joiners, CircleNewJoinerTipBean tip);

        /** Who tipped the circle's feeds, the most first; none shows the empty row. */
        void showRewards(List<com.evratix.thinksnsplus.data.beans.RewardsListBean> rewards);

        /** The circle's feeds, newest first. */
        void showFeeds(List<com.evratix.thinksnsplus.data.beans.DynamicDetailBean> feeds);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Fetches the circle; only after it arrives are the joiners, rewards and feeds loaded.
         */
        void requestCircle();

        /**
         * The same call both joins and leaves, depending on the circle's current followed state.
         */
        void joinOrExitCircle(CircleListBean circle);

        void shareCircle(android.app.Activity activity, CircleListBean circle);

        /** Puts the user on the circle's blacklist; the listener hears how it went. */
        void addBlackList(UserInfoBean user, TSUerPerMissonUtil.TaskListener listener);
    }
}
