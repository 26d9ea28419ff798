package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.content.Context;
import android.view.View;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageConversationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per conversation: the other user or the group, the last message, its time and the unread
 * count.
 */
public class MessageConversationAdapter extends CommonAdapter<MessageConversationBean> {

    public MessageConversationAdapter(Context context, List<MessageConversationBean> datas) {
        super(context, R.layout.item_message_conversation, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageConversationBean conversation, int position) {
        holder.setText(R.id.tv_name, conversation.getUser() != null ? conversation.getUser().getName()
                : conversation.getGroup() != null ? conversation.getGroup().getName() : "");
        holder.setText(R.id.tv_content, conversation.getLast_message());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(conversation.getLast_message_at()));
        holder.setText(R.id.tv_tip, String.valueOf(conversation.getUnread_count()));
        holder.setVisible(R.id.tv_tip, conversation.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
    }
}
