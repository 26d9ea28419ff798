/*
 * Binds each notification to an item_notification row, showing its content text and a friendly
 * form of its creation time.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.content.Context;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NotificationAdapter extends CommonAdapter<TSPNotificationBean> {

    public NotificationAdapter(Context context, List<TSPNotificationBean> datas) {
        super(context, R.layout.item_notification, datas);
    }

    @Override
    public void convert(ViewHolder holder, TSPNotificationBean notificationBean, int position) {
        // Expects getData to be non-null for every row, since the content is read straight from
        // it.
        holder.setText(R.id.tv_notification_content, notificationBean.getData().getContent());
        // created_at is passed unchanged to TimeUtils for formatting.
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(notificationBean.getCreated_at()));
    }
}
