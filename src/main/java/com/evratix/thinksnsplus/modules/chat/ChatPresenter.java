/*
 * Presenter for a chat, built on the EMClient chat manager. onStart builds the optional card
 * message, registers this presenter as message listener, marks the conversation read, shows the
 * messages and starts loading names; onStop unregisters it. Sends and arrivals both end in
 * refreshMessages with messages(), the whole conversation plus the unsent card. Names come from
 * the user repository into mUsers, which getChatUserInfo reads to label each row.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.text.TextUtils;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;

import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The chat's messages: sent through the IM service, received from its listener; the other user's
 * (or each group member's) name comes from the server.
 */
@FragmentScoped
public class ChatPresenter extends AppBasePresenter<ChatContract.View> implements ChatContract.Presenter, EMMessageListener {
    @Inject
    public ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao;
    @Inject
    public BaseFriendsRepository baseFriendsRepository;
    @Inject
    public ChatInfoRepository chatInfoRepository;
    @Inject
    public ActivitiesRepository activitiesRepository;

    /**
     * Users fetched so far, keyed by username as the chat sees it; loadUser fills it and
     * getChatUserInfo reads it.
     */
    private final Map<String, UserInfoBean> mUsers = new HashMap<>();
    /**
     * Local card message shown last in the list. It is never sent itself; sending builds a new
     * message from the card.
     */
    private EMMessage mCardMessage;

    @Inject
    public ChatPresenter(ChatContract.View rootView) {
        super(rootView);
    }

    private boolean isGroup() {
        return mRootView.getChatType() == ChatActivity.CHATTYPE_GROUP;
    }

    private EMConversation conversation() {
        // The final true asks the client to create the conversation if none exists, so a first
        // chat still gets one.
        return EMClient.getInstance().chatManager().getConversation(mRootView.getToChatUsername(),
                isGroup() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }

    /** The conversation's messages, then the card offered to be sent (kept here, not sent). */
    private List<EMMessage> messages() {
        List<EMMessage> messages = new ArrayList<>(conversation().getAllMessages());
        if (mCardMessage != null) {
            messages.add(mCardMessage);
        }
        return messages;
    }

    /** The card for a goods or an event handed to the chat, with its send flag set. */
    private static TSEMFeatures cardOf(Serializable card) {
        if (card instanceof GoodsBean) {
            GoodsBean goods = (GoodsBean) card;
            // Only the first photo is used: its image URL becomes the picture, and a video on it
            // sets the video flag; no photos give null and false.
            GoodsBean.MediaBean media = goods.photos == null || goods.photos.isEmpty() ? null : goods.photos.get(0);
            return new TSEMFeatures(goods.id, new TSEMFeatures.GoodsCard(goods.title, goods.price, goods.score,
                    media == null || media.image == null ? null : media.image.url, media != null && media.video != null, true), null);
        }
        if (card instanceof ActivitiesBean) {
            ActivitiesBean activity = (ActivitiesBean) card;
            return new TSEMFeatures(activity.getId(), null, new TSEMFeatures.ActivityCard(activity.getTitle(), activity.getDate(),
                    activity.getArea(), activity.getAddress(), activity.getExpense(),
                    activity.getAvatar() == null ? null : activity.getAvatar().getUrl(), 0, activity.getWant_joins_count(), true));
        }
        // Any other type, or a null card, gives no card message.
        return null;
    }

    private EMMessage cardMessage(TSEMFeatures features) {
        // The body text is the goods title, else the event's title; features must carry one of the
        // two.
        EMMessage message = EMMessage.createTxtSendMessage(features.getData() != null ? features.getData().getTitle()
                : features.getActivity().getTitle(), mRootView.getToChatUsername());
        // The features go as JSON under "ts_features", the key the adapter reads to choose a card
        // row.
        message.setAttribute("ts_features", new Gson().toJson(features));
        return message;
    }

    @Override
    public void onStart() {
        TSEMFeatures card = cardOf(mRootView.getChatCard());
        // The card is built before the first refresh so that it appears in the first list.
        mCardMessage = card == null ? null : cardMessage(card);
        EMClient.getInstance().chatManager().addMessageListener(this);
        conversation().markAllMessagesAsRead();
        mRootView.refreshMessages(messages());
        if (isGroup()) {
            // The cached group name shows at once; the name from the server replaces it when it
            // arrives.
            ChatGroupBean group = chatGroupBeanGreenDao.getSingleDataFromCache(mRootView.getToChatUsername());
            if (group != null) {
                mRootView.setChatTitle(group.getName());
            }
            addSubscription(chatInfoRepository.getGroupFromServer(mRootView.getToChatUsername())
                    .subscribe(new BaseSubscribeForV2<EMGroup>() {
                        @Override
                        protected void onSuccess(EMGroup data) {
                            mRootView.setChatTitle(data.getGroupName());
                            for (String member : data.getMembers()) {
                                loadUser(member);
                            }
                        }
                    }));
        } else {
            loadUser(mRootView.getToChatUsername());
        }
    }

    /** Asks the server for a user's name once; the title and the rows follow. */
    private void loadUser(String username) {
        // Skips users already fetched and the logged-in user, whose own rows use the login's user.
        if (mUsers.containsKey(username) || TextUtils.equals(username, String.valueOf(AppApplication.getMyUserId()))) {
            return;
        }
        long userId;
        try {
            // Only numeric usernames are looked up; e.g. "42" asks for user 42, while a
            // non-numeric one is dropped and its rows show the raw id.
            userId = Long.parseLong(username);
        } catch (NumberFormatException e) {
            return;
        }
        addSubscription(getUserInfoRepository().getSpecifiedUserInfo(userId)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        mUsers.put(username, data);
                        // Only a single chat takes its title from the user; group titles come from
                        // the group.
                        if (!isGroup()) {
                            mRootView.setChatTitle(data.getName());
                        }
                        mRootView.refreshMessages(messages());
                    }
                }));
    }

    @Override
    public void onStop() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // A group message belongs to its recipient, the group, and a single message to its
            // sender; e.g. a message from U to group G matches only when G is open.
            String conversationId = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
            if (conversationId.equals(mRootView.getToChatUsername())) {
                conversation().markAllMessagesAsRead();
                // The refresh is posted to the main thread, where the view is drawn, and shows the
                // whole conversation.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> mRootView.refreshMessages(messages()));
                // One match is enough, since the refresh shows the whole batch.
                return;
            }
        }
    }

    @Override
    public void sendTextMessage(String content) {
        // Null or blank text is dropped, e.g. "  " trims to empty; any other text is sent
        // untrimmed.
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, mRootView.getToChatUsername()));
    }

    @Override
    public void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, mRootView.getToChatUsername()));
    }

    @Override
    public void sendCardMessage(TSEMFeatures features) {
        sendMessage(cardMessage(features));
    }

    private void sendMessage(EMMessage message) {
        // Group chats mark the message before it is sent; other chats keep the chat type the
        // message was created with.
        if (isGroup()) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            // On success or failure the list is redrawn on the main thread, so the message's new
            // status shows.
            @Override
            public void onSuccess() {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> mRootView.refreshMessages(messages()));
            }

            @Override
            public void onError(int code, String error) {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    mRootView.showSnackErrorMessage(mContext.getString(com.evratix.thinksnsplus.R.string.chat_send_failed));
                    mRootView.refreshMessages(messages());
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Redrawn at once, so the message appears while it is still being sent.
        mRootView.refreshMessages(messages());
    }

    @Override
    public ChatUserInfoBean getChatUserInfo(EMMessage message) {
        // Sent messages show the logged-in user; received ones show the fetched sender, if there
        // is one.
        UserInfoBean user = message.direct() == EMMessage.Direct.SEND ? AppApplication.getmCurrentLoginAuth().getUser()
                : mUsers.get(message.getFrom());
        ChatUserInfoBean info = new ChatUserInfoBean();
        info.setUser_id(user == null ? null : user.getUser_id());
        // Without a fetched user, the row shows the sender's id as the name and no avatar.
        info.setName(user == null ? message.getFrom() : user.getName());
        info.setAvatar(user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl());
        return info;
    }
}
