/*
 * Binds each UserNoticeBean to one item_message_notice row: sender name, content text and a
 * friendly creation time, with blanks where the notice has no data.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import android.content.Context;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per notice (a reward, a review): who it is from, what it says and when.
 */
public class MessageRewardAdapter extends CommonAdapter<UserNoticeBean> {

    public MessageRewardAdapter(Context context, List<UserNoticeBean> datas) {
        super(context, R.layout.item_message_notice, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserNoticeBean notice, int position) {
        UserNoticeBean.NoticeData data = notice.getData();
        // A missing data block or a missing sender gives an empty name instead of a crash; the
        // content line below does the same for missing data.
        holder.setText(R.id.tv_name, data == null || data.getSender() == null ? "" : data.getSender().getName());
        holder.setText(R.id.tv_content, data == null ? "" : data.getContent());
        // The time comes from created_at on the notice itself, so it is filled even when data is
        // null.
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(notice.getCreated_at()));
    }
}
