package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The home screen: the app's main tabs, with the unread messages on the message tab.
 */
public interface HomeContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows the number of unread messages on the message tab; none hides the badge.
         */
        void setMessageTipCount(int count);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Asks the server for the unread counts and shows their total.
         */
        void getUnreadCounts();
    }
}
