/*
 * Hosts the feed detail fragment and builds its presenter through Dagger, with a share module
 * bound to this activity. It also releases video playback and sharing when it is destroyed.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;

import cn.jzvd.Jzvd;

/**
 * A feed's detail.
 */
public class DynamicDetailActivity extends TSActivity<DynamicDetailPresenter, DynamicDetailFragment> {

    /** Shows the feed with this server id. */
    public static void startDynamicDetailActivity(Context context, long feedId) {
        context.startActivity(new Intent(context, DynamicDetailActivity.class)
                .putExtra(DynamicDetailFragment.BUNDLE_DYNAMIC_ID, feedId));
    }

    @Override
    public void componentInject() {
        // Builds the presenter's component with the hosted fragment as its view; after injection,
        // the presenter's QA repository is set directly to one created from the app component's
        // qaclient.
        DaggerDynamicDetailPresenterCompnent.builder()
                .setPresenterModule(new DynamicDetailPresenterModule(mContanierFragment))
                .setShareModule(new ShareModule(this))
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
        mPresenter.mQARepository = QARepository_Factory.create(QARepository_MembersInjector
                .create(AppApplication.AppComponentHolder.getAppComponent()::qaclient)).get();
    }

    @Override
    public DynamicDetailFragment getFragment() {
        // The fragment receives the intent's extras unchanged, so the feed id put by
        // startDynamicDetailActivity reaches it under BUNDLE_DYNAMIC_ID.
        return DynamicDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Videos are released and the share policy is told this activity is going away before the
        // base class tears down.
        Jzvd.releaseAllVideos();
        UmengSharePolicyImpl.onDestroy(this);
        super.onDestroy();
    }
}
