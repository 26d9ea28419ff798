/*
 * List adapter for the chat. setMessages replaces its copy of the messages. getView builds a new
 * row for each position, choosing the row by the message's card attribute and type, and asks the
 * presenter who wrote the message.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.text.TextUtils;

import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.modules.chat.item.ChatBaseRow;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowActivities;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowGoods;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowLocation;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowText;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages, the oldest first: one row per message, by its type.
 */
public class ChatMessageAdapter extends BaseAdapter {
    private final Context mContext;
    private final ChatContract.Presenter mPresenter;
    /**
     * The adapter keeps its own copy, so later changes to the caller's list are not seen until the
     * next setMessages.
     */
    private final List<EMMessage> mMessages = new ArrayList<>();

    private final ChatRowGoods.OnGoodsCardSendClickLisenler mGoodsCardListener;
    private final ChatRowActivities.OnActivityCardSendClickLisenler mActivityCardListener;

    public ChatMessageAdapter(Context context, ChatContract.Presenter presenter, ChatRowGoods.OnGoodsCardSendClickLisenler goodsCardListener,
                              ChatRowActivities.OnActivityCardSendClickLisenler activityCardListener) {
        mContext = context;
        mPresenter = presenter;
        mGoodsCardListener = goodsCardListener;
        mActivityCardListener = activityCardListener;
    }

    /**
     * Replaces the whole list and redraws, since the presenter always passes the full
     * conversation.
     */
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
        // The position is the id, so ids change whenever messages are added before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // The card, if any, is JSON in the "ts_features" attribute; a missing attribute reads as
        // empty and gives no card.
        String features = message.getStringAttribute("ts_features", "");
        TSEMFeatures card = TextUtils.isEmpty(features) ? null : new Gson().fromJson(features, TSEMFeatures.class);
        ChatBaseRow row;
        // An event card is checked before goods, so a card carrying both shows as an event row;
        // next comes location, and everything else shows as text.
        if (card != null && card.getActivity() != null) {
            row = new ChatRowActivities(mContext, message, position, this, mPresenter.getChatUserInfo(message), mActivityCardListener);
        } else if (card != null && card.getData() != null) {
            row = new ChatRowGoods(mContext, message, position, this, mPresenter.getChatUserInfo(message), mGoodsCardListener);
        } else if (message.getType() == EMMessage.Type.LOCATION) {
            row = new ChatRowLocation(mContext, message, position, this, mPresenter.getChatUserInfo(message));
        } else {
            row = new ChatRowText(mContext, message, position, this, mPresenter.getChatUserInfo(message));
        }
        // convertView is not reused; every call builds and sets up a fresh row.
        row.setUpView(message, position, null, null, null);
        return row;
    }
}
