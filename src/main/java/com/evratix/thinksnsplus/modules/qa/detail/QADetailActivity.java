/*
 * Opens a question's page. The starter stores the question id as an int extra, getFragment passes
 * that id to the container fragment, and componentInject binds that fragment to its presenter.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A question's page: hosts {@link QADetailContainerFragment} for the question id given.
 */
public class QADetailActivity extends TSActivity<QADetailContanerPresenter, QADetailContainerFragment> {
    public static final String BUNDLE_QA_ID = "bundle_qa_id";

    public static void startQADetailActivity(Context context, int id) {
        Intent intent = new Intent(context, QADetailActivity.class);
        intent.putExtra(BUNDLE_QA_ID, id);
        // A non-activity context, such as the application, has no task to join, so the intent must
        // ask for a new task or startActivity fails.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public QADetailContainerFragment getFragment() {
        // A missing extra yields id 0.
        return QADetailContainerFragment.newInstance(getIntent().getIntExtra(BUNDLE_QA_ID, 0));
    }

    @Override
    public void componentInject() {
        DaggerQADetailConaterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new QADetailContaerPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
