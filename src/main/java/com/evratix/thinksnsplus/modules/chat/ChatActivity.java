/*
 * Opens a chat with a user or a group and builds its fragment from the launch extras;
 * componentInject wires the presenter to that fragment.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import java.io.Serializable;

/**
 * A chat with a user or a group.
 */
public class ChatActivity extends TSActivity<ChatPresenter, ChatFragment> {
    /**
     * Carries the other user's id or, for a group chat, the group's id.
     */
    public static final String BUNDLE_CHAT_ID = "userId";
    public static final String BUNDLE_CHAT_TYPE = "chatType";
    /** A card (goods, event) the chat opens with, offered to be sent. */
    public static final String BUNDLE_CHAT_CARD = "chat_card";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    /**
     * Opens a chat with no card attached.
     */
    public static void startChatActivity(Context context, String id, int chatType) {
        startChatActivity(context, id, chatType, null);
    }

    public static void startChatActivity(Context context, String id, int chatType, Serializable card) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(BUNDLE_CHAT_ID, id);
        intent.putExtra(BUNDLE_CHAT_TYPE, chatType);
        // A null card adds no extra, so the fragment reads null for it.
        if (card != null) {
            intent.putExtra(BUNDLE_CHAT_CARD, card);
        }
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerChatComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new ChatPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public ChatFragment getFragment() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras become an empty bundle, so the fragment falls back to a single chat with
        // a null id.
        return ChatFragment.instance(bundle == null ? new Bundle() : bundle);
    }
}
