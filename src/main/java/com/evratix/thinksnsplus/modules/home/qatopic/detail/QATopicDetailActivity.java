/*
 * Opens a Q&A topic's page from any context, passing the topic as a Parcelable extra that
 * getFragment reads back under the same key to build the hosted fragment.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

/**
 * A Q&A topic's page: hosts {@link QATopicDetailContainerFragment} with the topic given.
 */
public class QATopicDetailActivity extends TSActivity<IBasePresenter, QATopicDetailContainerFragment> {
    public static final String BUNDLE_QA_TOPIC = "bundle_qa_topic";

    public static void startQATopicDetailActivity(Context context, QATopicListBean topic) {
        Intent intent = new Intent(context, QATopicDetailActivity.class);
        // The cast means QATopicListBean must be Parcelable, and it is read back with
        // getParcelableExtra, so both sides use the same form.
        intent.putExtra(BUNDLE_QA_TOPIC, (android.os.Parcelable) topic);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public QATopicDetailContainerFragment getFragment() {
        return QATopicDetailContainerFragment.newInstance(getIntent().getParcelableExtra(BUNDLE_QA_TOPIC));
    }

    /**
     * No component is built here, so nothing is injected into this page.
     */
    @Override
    public void componentInject() {
    }
}
