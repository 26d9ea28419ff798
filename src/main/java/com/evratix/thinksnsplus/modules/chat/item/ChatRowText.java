/*
 * Shows a text chat message. The layout follows the message direction, and the content view is
 * found after the shared name and time views. The body's text is set after the shared setup.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;

/**
 * Chat row for a text message.
 */
public class ChatRowText extends ChatBaseRow {
    public TextView contentView;

    public ChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean chatUserInfoBean) {
        super(context, message, position, adapter, chatUserInfoBean);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? R.layout.item_chat_list_send_text
                : R.layout.item_chat_list_receive_text, this);
    }

    @Override
    public void onFindViewById() {
        super.onFindViewById();
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();
        // super has already filled the name and time. The cast then requires a text body; any
        // other body type throws ClassCastException.
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
