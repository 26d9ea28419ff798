/*
 * Shared base for the app's chat rows. Each subclass inflates its own layout. It then calls super
 * in onFindViewById and in onSetUpView, so the common bubble, name and time views are found and
 * filled before its own content.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * The app's chat rows: the bubble ({@code R.id.bubble}), who wrote the message and when.
 */
public abstract class ChatBaseRow extends EaseChatRow {
    public ChatUserInfoBean chatUserInfoBean;
    public TextView nameView;
    public TextView timeView;

    public ChatBaseRow(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean chatUserInfoBean) {
        super(context, message, position, adapter);
        this.chatUserInfoBean = chatUserInfoBean;
    }

    @Override
    public void onFindViewById() {
        // Sets the inherited bubbleLayout field; a layout without R.id.bubble leaves it null.
        bubbleLayout = findViewById(R.id.bubble);
        nameView = (TextView) findViewById(R.id.tv_userid);
        timeView = (TextView) findViewById(R.id.timestamp);
    }

    @Override
    public void onSetUpView() {
        // A layout may lack the name or time view, and the user may be unknown, so each is filled
        // only when present. If either the name view or the user is missing, the name keeps
        // whatever the layout shows.
        if (nameView != null && chatUserInfoBean != null) {
            nameView.setText(chatUserInfoBean.getName());
        }
        if (timeView != null) {
            // The message time is formatted by TimeUtils.getStandardTimeWithYeay before it is
            // shown.
            timeView.setText(TimeUtils.getStandardTimeWithYeay(message.getMsgTime()));
        }
    }
}
