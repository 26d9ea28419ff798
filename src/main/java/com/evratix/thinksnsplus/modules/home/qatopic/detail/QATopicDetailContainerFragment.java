/*
 * Shows a Q&A topic's header from the topic that newInstance puts in its arguments: initView reads
 * it back and fills the name, description and follow and feed counts, with nothing fetched from
 * the server.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

/**
 * The head of a Q&A topic's page: its name, description and counts. Its feed pages tell it
 * they can reload through {@link RefreshListener}.
 */
public class QATopicDetailContainerFragment extends TSFragment<IBasePresenter> {

    /** A page of the topic that reloads when the topic's page is refreshed. */
    public interface RefreshListener {
        void onRefresh();
    }

    public static QATopicDetailContainerFragment newInstance(QATopicListBean topic) {
        QATopicDetailContainerFragment fragment = new QATopicDetailContainerFragment();
        Bundle bundle = new Bundle();
        // Stored under the activity's key so that initView reads it back with the same name.
        bundle.putParcelable(QATopicDetailActivity.BUNDLE_QA_TOPIC, topic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_qa_topic_detail;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.the_qa_topic);
    }

    @Override
    public void initView(View rootView) {
        // The topic must be in the arguments, since a fragment not made through newInstance has
        // none and this line throws; qa_topic_counts below takes the follow count first, then the
        // feed count.
        QATopicListBean topic = getArguments().getParcelable(QATopicDetailActivity.BUNDLE_QA_TOPIC);
        ((TextView) rootView.findViewById(R.id.tv_topic_name)).setText(topic.getName());
        ((TextView) rootView.findViewById(R.id.tv_topic_desc)).setText(topic.getDescription());
        ((TextView) rootView.findViewById(R.id.tv_topic_count)).setText(getString(R.string.qa_topic_counts,
                topic.getFollows_count(), topic.getFeeds_count()));
    }
}
