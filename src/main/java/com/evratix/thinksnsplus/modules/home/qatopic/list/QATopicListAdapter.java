/*
 * Binds each QATopicListBean of the list to a row of the given layout, showing the topic's logo
 * image, its name and its follow and feed counts.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A row of the Q&A topic list: the topic's logo, name and counts.
 */
public class QATopicListAdapter extends CommonAdapter<QATopicListBean> {

    public QATopicListAdapter(Context context, int layoutId, List<QATopicListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QATopicListBean topic, int position) {
        // The image view is looked up in the recycled row on each bind, so a reused row shows the
        // new topic's logo.
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_topic_logo), topic.getLogo());
        holder.setText(R.id.tv_topic_name, topic.getName());
        // The follow count comes first and the feed count second, as format arguments of
        // qa_topic_counts.
        holder.setText(R.id.tv_topic_count, mContext.getString(R.string.qa_topic_counts, topic.getFollows_count(), topic.getFeeds_count()));
    }
}
