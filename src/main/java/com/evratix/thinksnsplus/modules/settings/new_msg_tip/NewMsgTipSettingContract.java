/*
 * The contract between the notification-switch screen and its presenter. The view asks for the
 * switches and reports each flip the user makes. The presenter answers with the server's full map,
 * keyed by kind.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.Map;

/**
 * The new-message notification switches, one per kind of message, kept on the server.
 */
public interface NewMsgTipSettingContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The switches as the server has them, by kind of message.
         */
        void updateNotificationSettings(Map<String, Boolean> settings);
    }

    interface Presenter extends IBasePresenter {
        void getNotificationSettings();

        /**
         * kind is one of the view's keys, such as "comment"; open is the new state of that switch.
         */
        void changeNotificationSetting(String kind, boolean open);
    }
}
