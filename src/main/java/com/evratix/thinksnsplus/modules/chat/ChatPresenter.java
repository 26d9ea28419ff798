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

    private final Map<String, UserInfoBean> mUsers = new HashMap<>();

    @Inject
    public ChatPresenter(ChatContract.View rootView) {
        super(rootView);
    }

    private boolean isGroup() {
        return mRootView.getChatType() == ChatActivity.CHATTYPE_GROUP;
    }

    private EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(mRootView.getToChatUsername(),
                isGroup() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }

    @Override
    public void onStart() {
        EMClient.getInstance().chatManager().addMessageListener(this);
        conversation().markAllMessagesAsRead();
        mRootView.refreshMessages(conversation().getAllMessages());
        if (isGroup()) {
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
        if (mUsers.containsKey(username) || TextUtils.equals(username, String.valueOf(AppApplication.getMyUserId()))) {
            return;
        }
        long userId;
        try {
            userId = Long.parseLong(username);
        } catch (NumberFormatException e) {
            return;
        }
        addSubscription(getUserInfoRepository().getSpecifiedUserInfo(userId)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        mUsers.put(username, data);
                        if (!isGroup()) {
                            mRootView.setChatTitle(data.getName());
                        }
                        mRootView.refreshMessages(conversation().getAllMessages());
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
            String conversationId = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
            if (conversationId.equals(mRootView.getToChatUsername())) {
                conversation().markAllMessagesAsRead();
                mRootView.refreshMessages(conversation().getAllMessages());
                return;
            }
        }
    }

    @Override
    public void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, mRootView.getToChatUsername()));
    }

    @Override
    public void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, mRootView.getToChatUsername()));
    }

    private void sendMessage(EMMessage message) {
        if (isGroup()) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> mRootView.refreshMessages(conversation().getAllMessages()));
            }

            @Override
            public void onError(int code, String error) {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    mRootView.showSnackErrorMessage(mContext.getString(com.evratix.thinksnsplus.R.string.chat_send_failed));
                    mRootView.refreshMessages(conversation().getAllMessages());
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        mRootView.refreshMessages(conversation().getAllMessages());
    }

    @Override
    public ChatUserInfoBean getChatUserInfo(EMMessage message) {
        UserInfoBean user = message.direct() == EMMessage.Direct.SEND ? AppApplication.getmCurrentLoginAuth().getUser()
                : mUsers.get(message.getFrom());
        ChatUserInfoBean info = new ChatUserInfoBean();
        info.setUser_id(user == null ? null : user.getUser_id());
        info.setName(user == null ? message.getFrom() : user.getName());
        info.setAvatar(user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl());
        return info;
    }
}
