/*
 * Pairs the reward list's view and presenter on the shared list base types over UserNoticeBean.
 * The presenter also exposes the last container it received, so callers can read that page's
 * paging data.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;

/**
 * The reward notices: a list paged by the server's next link.
 */
public interface MessageRewardContract {

    interface View extends ITSListView<UserNoticeBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<UserNoticeBean> {
        /**
         * The last page received, or null before the first.
         */
        UserNoticeContainerBean getCurrentUserNoticeContainerBean();
    }
}
