/*
 * Defines how a news item's page and its presenter talk: the presenter loads, comments on and
 * collects an item, and it answers only through the View's methods.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;

/**
 * A news item's page: the item and its comments.
 */
public interface InfoDetailContract {

    interface View extends IBaseView<Presenter> {
        void updateInfoDetail(InfoListDataBean data);

        /** The item is gone from the server (404). */
        void infoHasBeDeleted();

        /** The user's comment was made: it goes to the top of the comments. */
        void commentSuccess(DynamicDetailBean comment);

        /** The item is now collected by the user, or not. */
        void updateCollect(boolean collected);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Answers with updateInfoDetail, or with infoHasBeDeleted when the item is gone.
         */
        void getInfoDetail(long id);

        /**
         * A sent comment comes back through commentSuccess.
         */
        void sendComment(long id, String content);

        /** Collects the item if the user hasn't, else uncollects it. */
        void handleCollect(InfoListDataBean info);
    }
}
