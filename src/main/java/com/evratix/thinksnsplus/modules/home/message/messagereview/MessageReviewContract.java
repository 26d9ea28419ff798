package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;

/**
 * The review notices: a list paged by the server's next link.
 */
public interface MessageReviewContract {

    interface View extends ITSListView<UserNoticeBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<UserNoticeBean> {
        /**
         * The last page received, or null before the first.
         */
        UserNoticeContainerBean getCurrentUserNoticeContainerBean();
    }
}
