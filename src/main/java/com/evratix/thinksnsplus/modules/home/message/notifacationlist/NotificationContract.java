/*
 * Binds the system-notification view and presenter to the list base types over
 * TSPNotificationBean. Neither adds members, so loading and paging come from the base interfaces.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;

/**
 * The system notifications: a list paged by the number of items held.
 */
public interface NotificationContract {

    interface View extends ITSListView<TSPNotificationBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<TSPNotificationBean> {
    }
}
