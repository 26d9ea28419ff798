/*
 * Opens the information screen of a group chat and gives its fragment the launch extras, which
 * carry the group id; componentInject wires the presenter to that fragment.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A group chat's information: its name and members.
 */
public class ChatInfoActivity extends TSActivity<ChatInfoPresenter, ChatInfoFragment> {
    public static final String BUNDLE_GROUP_ID = "group_id";

    public static void startChatInfoActivity(Context context, String groupId) {
        Intent intent = new Intent(context, ChatInfoActivity.class);
        // ChatFragment passes the chat's id here when a group chat's right-hand title is clicked.
        intent.putExtra(BUNDLE_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerChatInfoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chatInfoPresenterModule(new ChatInfoPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public ChatInfoFragment getFragment() {
        ChatInfoFragment fragment = new ChatInfoFragment();
        Bundle bundle = getIntent().getExtras();
        // Missing extras become an empty bundle, so the fragment always has arguments.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }
}
