/*
 * Contract for the knowledge order message list: the presenter loads the orders for the view's
 * user type and deletes them by position, and the view opens the comment chooser when an order may
 * be commented on.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

/**
 * Knowledge orders as order messages: of the buyer ("user"), of the author's items ("author") or
 * all of them ("admin"), with deleting and, for the buyer, commenting on a purchase.
 */
public interface KownOrderMsgListContract {
    interface View extends ITSListView<KownledgeOrderBean, Presenter> {
        /** "user", "author" or "admin". */
        String getUserType();

        /** The counts the order list asks the server for. */
        String getWithExtras();

        /** The order may be commented on: the comment chooser opens. */
        void goSendKownComment(KownledgeOrderBean kownledgeOrderBean);
    }

    interface Presenter extends ITSListPresenter<KownledgeOrderBean> {
        /**
         * position is the row's index in the list the view shows.
         */
        void deleteOrder(int position);

        /**
         * Pairs with View.goSendKownComment, which handles an order that may be commented on.
         */
        void checkCanSendingComment(KownledgeOrderBean kownledgeOrderBean);

        /** Whether a comment on this order is still being sent or failed to send. */
        boolean checkSendingOrSendFailedComment(KownledgeOrderBean kownledgeOrderBean);
    }
}
