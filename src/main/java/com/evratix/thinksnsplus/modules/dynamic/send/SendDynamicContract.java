/*
 * Contract between the send page and its presenter. The presenter loads the circles the user may
 * post into and starts the send. The page answers questions about tolls and text length, adds its
 * own choices to what is sent, and closes when told to.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

import java.util.List;

/**
 * Writing a feed: text, pictures (each may have a toll) or a video, an optional toll on the text,
 * and the circles to post it into. The feed is sent in the background.
 */
public interface SendDynamicContract {

    /**
     * The presenter reads the page's state through the getters below. Circles and completion come
     * back to the page through the update methods.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * The circles the user may post into.
         *
         * @param canCreateCircle whether the user may create a circle
         */
        void updateMyCircles(List<CircleListBean> circles, boolean canCreateCircle);

        /** The circles, the first (a circle just created) chosen. */
        void updateMyCirclesAndChoosedFirst(List<CircleListBean> circles);

        /** Adds what the page holds besides the feed (the circles chosen) to what is sent. */
        void packageDynamicStorageDataV2(SendDynamicDataBeanV2 sendDynamicDataBean);

        /** Whether the tolls set are not enough to send (a toll on pictures, none priced). */
        boolean hasTollVerify();

        /** Tells the user why the feed can't go yet. */
        void initInstructionsPop(String message);

        /** Whether the text is paid (its length then has a minimum). */
        boolean wordsNumLimit();

        /** The toll on the text, as typed. */
        double getTollMoney();

        /** What the page was opened with. */
        SendDynamicDataBean getDynamicSendData();

        /** The feed is on its way; the page closes when {@code isBack}. */
        void sendDynamicComplete(boolean isBack);
    }

    interface Presenter extends IBaseTouristPresenter {
        /**
         * Loads the circles to post into, and the list comes back through updateMyCircles.
         */
        void getTopicListBean(String type, String type_val, String order_type, Integer limit, Long max_id, Long since_id);

        /** As getTopicListBean; after a circle was created ({@code createCircle}) the first is chosen. */
        void getTopicListBeanByCreat(String type, String type_val, String order_type, Integer limit, Long max_id,
                                     Long since_id, boolean createCircle);

        /**
         * Starts sending the feed. sendDynamicComplete tells the page the feed is on its way, and
         * initInstructionsPop tells it why the feed cannot go yet.
         */
        void sendDynamicV2(DynamicDetailBean dynamicBean);
    }
}
