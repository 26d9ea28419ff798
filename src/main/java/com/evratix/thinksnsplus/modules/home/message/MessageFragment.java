package com.evratix.thinksnsplus.modules.home.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.MessageConversationBean;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.modules.home.message.messagelist.DaggerMessageConversationComponent;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationAdapter;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenterModule;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardActivity;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;

import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.Map;

/**
 * The home screen's message tab: the entries to the reward, review and system notices, each with
 * its unread count, above the user's conversations.
 */
public class MessageFragment extends TSListFragment<MessageConversationContract.Presenter, MessageConversationBean>
        implements MessageConversationContract.View, EMMessageListener {
    /** Tag of the EventBus event posted when a notice type's unread count was cleared. */
    public static final String EVENT_UPDATE_NOTICE_CLEAN = "update_notice_clean";

    private TextView mTvRewardTip;
    private TextView mTvReviewTip;
    private TextView mTvSystemTip;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // building the presenter hands it to this page (setPresenter)
        DaggerMessageConversationComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageConversationPresenterModule(new MessageConversationPresenterModule(this))
                .build()
                .presenter();
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        MessageConversationAdapter adapter = new MessageConversationAdapter(mActivity, mListDatas);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MessageConversationBean conversation = mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount());
                if (conversation.getGroup() != null) {
                    ChatActivity.startChatActivity(mActivity, conversation.getGroup().getId(), ChatActivity.CHATTYPE_GROUP);
                } else {
                    ChatActivity.startChatActivity(mActivity, String.valueOf(conversation.getUser().getUser_id()), ChatActivity.CHATTYPE_SINGLE);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * A chat message arrived: the conversations (last message, unread count) are asked again.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        if (mPresenter != null) {
            mPresenter.requestNetData(0L, false);
        }
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        View header = mLayoutInflater.inflate(R.layout.view_message_header, mRvList, false);
        mTvRewardTip = header.findViewById(R.id.tv_reward_tip);
        mTvReviewTip = header.findViewById(R.id.tv_review_tip);
        mTvSystemTip = header.findViewById(R.id.tv_system_tip);
        header.findViewById(R.id.rl_reward).setOnClickListener(v -> MessageRewardActivity.startMessageRewardActivity(mActivity));
        header.findViewById(R.id.rl_review).setOnClickListener(v -> MessageReviewActivity.startMessageReviewActivity(mActivity));
        header.findViewById(R.id.rl_system).setOnClickListener(v -> NotificationActivity.startNotificationActivity(mActivity));
        mHeaderAndFooterWrapper.addHeaderView(header);
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshData();
    }

    /**
     * No conversations: the notice entries stay in sight instead of the empty view.
     */
    @Override
    public void refreshNoDataShowTip() {
        setEmptyViewVisiable(false);
    }

    @Override
    public void updateUnreadCounts(Map<String, Integer> unreadCounts) {
        showCount(mTvRewardTip, unreadCounts.get(BaseMessageRepository.NOTICE_REWARD));
        showCount(mTvReviewTip, unreadCounts.get(BaseMessageRepository.NOTICE_REVIEW));
        showCount(mTvSystemTip, unreadCounts.get(BaseMessageRepository.NOTICE_SYSTEM));
    }

    private static void showCount(TextView tip, Integer count) {
        tip.setText(count == null ? "" : String.valueOf(count));
        tip.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A notice type's unread count was cleared (its list was read): the counts are asked again.
     */
    @Subscriber(tag = EVENT_UPDATE_NOTICE_CLEAN)
    public void onNoticeClean(String type) {
        if (mPresenter != null) {
            mPresenter.requestUnreadCounts();
        }
    }
}
