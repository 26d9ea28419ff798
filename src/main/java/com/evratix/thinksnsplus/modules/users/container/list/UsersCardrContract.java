/*
 * Joins a list view of UserInfoBean rows to a presenter with the follow and unfollow calls of the
 * follow/fans list, so the follow/fans adapter can drive these cards.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

/**
 * The cards of the users suggested to the logged-in user, with a follow button each.
 */
public interface UsersCardrContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
    }

    interface Presenter extends FollowFansListContract.Presenter {
    }
}
