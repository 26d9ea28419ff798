/*
 * Chat screen view: it reads the chat id, type and card from its arguments, builds the message
 * list with ChatMessageAdapter, and forwards typed text, location picks and card send clicks to
 * the presenter. The presenter starts in setUpView and stops in onDestroyView. Every change to the
 * conversation comes back as a full list through refreshMessages.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TSEaseBaseFragment;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowActivities;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowGoods;
import com.evratix.thinksnsplus.modules.chat.location.LocationActivity;
import com.evratix.thinksnsplus.modules.chat.location.LocationFragment;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The chat screen: the messages, the input and its send button.
 */
public class ChatFragment extends TSEaseBaseFragment<ChatContract.Presenter> implements ChatContract.View,
        ChatRowGoods.OnGoodsCardSendClickLisenler, ChatRowActivities.OnActivityCardSendClickLisenler {
    /**
     * Request code for the location screen; onActivityResult handles only results with this code.
     */
    private static final int REQUEST_LOCATION = 1001;
    private ListView mLvMessages;
    private EditText mEtInput;
    private ChatMessageAdapter mAdapter;

    public static ChatFragment instance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public String setCenterTitle() {
        return "";
    }

    @Override
    public String setRightTitle() {
        // Only group chats get a right-hand title, which opens the group's information screen.
        return getChatType() == ChatActivity.CHATTYPE_GROUP ? getString(R.string.chat_group_info) : "";
    }

    @Override
    public void setRightClick() {
        // In a single chat the right-hand click does nothing.
        if (getChatType() == ChatActivity.CHATTYPE_GROUP) {
            ChatInfoActivity.startChatInfoActivity(mActivity, getToChatUsername());
        }
    }

    @Override
    public void initViews(View rootView) {
        mLvMessages = rootView.findViewById(R.id.lv_chat_messages);
        mEtInput = rootView.findViewById(R.id.et_sendmessage);
        // The fragment serves as both card listeners, so a card's send click reaches the
        // presenter.
        mAdapter = new ChatMessageAdapter(mActivity, mPresenter, this, this);
        mLvMessages.setAdapter(mAdapter);
        rootView.findViewById(R.id.btn_send).setOnClickListener(v -> {
            mPresenter.sendTextMessage(mEtInput.getText().toString());
            // The input is cleared even when the presenter drops the text as blank.
            mEtInput.setText("");
        });
        rootView.findViewById(R.id.tv_chat_location).setOnClickListener(v ->
                startActivityForResult(new Intent(mActivity, LocationActivity.class), REQUEST_LOCATION));
    }

    /** The place chosen on the location screen is sent. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // A missing latitude or longitude is read as 0.
            mPresenter.sendLocationMessage(data.getDoubleExtra(LocationFragment.BUNDLE_LATITUDE, 0),
                    data.getDoubleExtra(LocationFragment.BUNDLE_LONGITUDE, 0), data.getStringExtra(LocationFragment.BUNDLE_ADDRESS));
        }
    }

    @Override
    public void setUpView() {
        // Loads the conversation and starts listening once the views exist.
        mPresenter.onStart();
    }

    @Override
    public void onDestroyView() {
        // The presenter may be null here, so it is checked before stopping.
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onDestroyView();
    }

    @Override
    public String getToChatUsername() {
        return getArguments().getString(ChatActivity.BUNDLE_CHAT_ID);
    }

    @Override
    public int getChatType() {
        // Defaults to a single chat when the type is missing.
        return getArguments().getInt(ChatActivity.BUNDLE_CHAT_TYPE, ChatActivity.CHATTYPE_SINGLE);
    }

    @Override
    public java.io.Serializable getChatCard() {
        return getArguments().getSerializable(ChatActivity.BUNDLE_CHAT_CARD);
    }

    @Override
    public void onGoodsCardSendClick(TSEMFeatures featuers, int position) {
        // Goods and event cards both go through sendCardMessage; the position is not used.
        mPresenter.sendCardMessage(featuers);
    }

    @Override
    public void onActivityCardSendClick(TSEMFeatures featuers, int position) {
        mPresenter.sendCardMessage(featuers);
    }

    @Override
    public void refreshMessages(List<EMMessage> messages) {
        mAdapter.setMessages(messages);
        // Scrolls to the last row, the newest message.
        mLvMessages.setSelection(messages.size() - 1);
    }

    @Override
    public void setChatTitle(String title) {
        setCenterText(title);
    }
}
