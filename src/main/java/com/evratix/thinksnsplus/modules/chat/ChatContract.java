/*
 * Contract between the chat screen and its presenter. The view supplies the chat id, the chat type
 * and an optional card from its launch arguments. The presenter loads and sends messages, and
 * pushes the whole list back through refreshMessages each time it changes.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;

import java.util.List;

/**
 * A chat with a user or a group: its messages, sent and received through the IM service.
 */
public interface ChatContract {

    interface View extends IBaseView<Presenter> {
        /** The other user's id, or the group's id. */
        String getToChatUsername();

        /** {@link ChatActivity#CHATTYPE_SINGLE} or {@link ChatActivity#CHATTYPE_GROUP}. */
        int getChatType();

        /** Shows the conversation's messages, the oldest first. */
        void refreshMessages(List<EMMessage> messages);

        /**
         * Called with the cached group name, the group name from the server, or the other user's
         * name.
         */
        void setChatTitle(String title);

        /** The card (goods or event) the chat was opened with, or null. */
        java.io.Serializable getChatCard();
    }

    interface Presenter extends IBasePresenter {
        /** Loads the conversation, marks it read and listens for what arrives. */
        void onStart();

        /**
         * Stops listening for incoming messages; pairs with onStart.
         */
        void onStop();

        /** Sends a text; an empty one is not sent. */
        void sendTextMessage(String content);

        /**
         * Sends the place chosen on the location screen to this chat.
         */
        void sendLocationMessage(double latitude, double longitude, String address);

        /** Sends a card as a message carrying it in its "ts_features" attribute. */
        void sendCardMessage(com.evratix.baseproject.em.bean.TSEMFeatures features);

        /** Who wrote the message, as its row shows it. */
        ChatUserInfoBean getChatUserInfo(EMMessage message);
    }
}
