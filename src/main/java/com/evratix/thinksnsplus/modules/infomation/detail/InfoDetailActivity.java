/*
 * Opens a news item's page with the item as a Serializable extra, builds the hosted fragment from
 * it, and wires an InfoDetailPresenter with that fragment as its view.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;

/**
 * A news item's page: hosts {@link InfoDetailContainerFragment} for the item given.
 */
public class InfoDetailActivity extends TSActivity<InfoDetailPresenter, InfoDetailContainerFragment> {
    public static final String BUNDLE_INFO = "bundle_info";

    public static void start(Context context, InfoListDataBean info) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        // The item is stored as Serializable, and getFragment reads it with getSerializableExtra,
        // so the two must stay matched.
        intent.putExtra(BUNDLE_INFO, info);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public InfoDetailContainerFragment getFragment() {
        return InfoDetailContainerFragment.newInstance((InfoListDataBean) getIntent().getSerializableExtra(BUNDLE_INFO));
    }

    @Override
    public void componentInject() {
        // The fragment serves as the presenter's view, so every result of the presenter reaches
        // InfoDetailContainerFragment.
        DaggerInfoDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .infoDetailPresenterModule(new InfoDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
