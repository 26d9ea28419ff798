package com.evratix.thinksnsplus.modules.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evratix.thinksnsplus.modules.chat.item.ChatBaseRow;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowLocation;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowText;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages, the oldest first: one row per message, by its type.
 */
public class ChatMessageAdapter extends BaseAdapter {
    private final Context mContext;
    private final ChatContract.Presenter mPresenter;
    private final List<EMMessage> mMessages = new ArrayList<>();

    public ChatMessageAdapter(Context context, ChatContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    public void setMessages(List<EMMessage> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        ChatBaseRow row = message.getType() == EMMessage.Type.LOCATION
                ? new ChatRowLocation(mContext, message, position, this, mPresenter.getChatUserInfo(message))
                : new ChatRowText(mContext, message, position, this, mPresenter.getChatUserInfo(message));
        row.setUpView(message, position, null, null, null);
        return row;
    }
}
