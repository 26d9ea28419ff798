/*
 * Opens the report screen for one piece of content. start puts the ReportResourceBean into the
 * intent, and getFragment moves it into the fragment's arguments under the same key.
 * componentInject then builds the presenter around the container fragment.
 */
package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * Reports a piece of content, handed in as a {@link ReportResourceBean}.
 */
public class ReportActivity extends TSActivity<ReportPresenter, ReportFragment> {
    public static final String BUNDLE_REPORT_RESOURCE_DATA = "report_resource_data";

    public static void start(Context context, ReportResourceBean reportResourceBean) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(BUNDLE_REPORT_RESOURCE_DATA, reportResourceBean);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        // The presenter module takes mContanierFragment, so that field must already hold the
        // fragment from getFragment when this runs.
        DaggerReportComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new ReportPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public ReportFragment getFragment() {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        // The extra is copied as it stands. The fragment reads it without a null check, so the
        // activity has to be opened with a bean, as start does.
        bundle.putSerializable(BUNDLE_REPORT_RESOURCE_DATA, getIntent().getSerializableExtra(BUNDLE_REPORT_RESOURCE_DATA));
        fragment.setArguments(bundle);
        return fragment;
    }
}
