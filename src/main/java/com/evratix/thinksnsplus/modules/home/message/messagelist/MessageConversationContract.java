package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.MessageConversationBean;

import java.util.Map;

/**
 * The message tab: the user's conversations and the unread counts of the notice entries.
 */
public interface MessageConversationContract {

    interface View extends ITSListView<MessageConversationBean, Presenter> {
        /**
         * Shows the unread notices per type ("reward", "review", "system", ...).
         */
        void updateUnreadCounts(Map<String, Integer> unreadCounts);
    }

    interface Presenter extends ITSListPresenter<MessageConversationBean> {
        /**
         * Asks the server for the unread notice counts.
         */
        void requestUnreadCounts();
    }
}
