/*
 * Ties the name-search list to the follow list's presenter rules: the view adds the search words,
 * and the presenter takes follow and unfollow unchanged from FollowFansListContract.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

/**
 * The users whose name holds the words searched, with a follow button on each row.
 */
public interface SearchSomeOneContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** The words searched. */
        String getKeyWords();
    }

    interface Presenter extends FollowFansListContract.Presenter {
    }
}
