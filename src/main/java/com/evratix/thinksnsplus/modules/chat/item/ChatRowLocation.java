/*
 * Shows a location chat message as its address text. It picks the send or receive layout from the
 * message direction and finds the address view after the shared views. It sets the address from
 * the message body after the shared name and time.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;

/**
 * Chat row for a location: its address.
 */
public class ChatRowLocation extends ChatBaseRow {
    public TextView addressView;

    public ChatRowLocation(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean chatUserInfoBean) {
        super(context, message, position, adapter, chatUserInfoBean);
    }

    @Override
    public void onInflateView() {
        // Direction picks the layout; both layouts need a tv_location view, because onFindViewById
        // looks it up in either one.
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? R.layout.item_chat_list_send_location
                : R.layout.item_chat_list_receive_location, this);
    }

    @Override
    public void onFindViewById() {
        super.onFindViewById();
        addressView = (TextView) findViewById(R.id.tv_location);
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();
        // The cast requires a location body; any other body type throws ClassCastException. A
        // layout without tv_location throws NullPointerException here.
        addressView.setText(((EMLocationMessageBody) message.getBody()).getAddress());
    }
}
