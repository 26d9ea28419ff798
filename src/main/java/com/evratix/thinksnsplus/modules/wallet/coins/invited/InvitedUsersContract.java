/*
 * Pairs a list of invited users with a first request that also brings totals. getInvitedUsers is
 * answered by showInvitedUsers with a single InvitedBean, alongside the list calls that the list
 * interfaces provide for UserInfoBean rows.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The sheet of the users the logged-in user invited.
 */
public interface InvitedUsersContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /**
         * Shows the invited users and their totals; null when they could not be had.
         */
        void showInvitedUsers(InvitedBean data);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /**
         * Asks the server for the first invited users and the totals.
         */
        void getInvitedUsers();
    }
}
