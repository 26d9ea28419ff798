/*
 * Starts the news page and builds its Dagger component, which makes an InfoContainerPresenter
 * bound to the hosted fragment as its view and injects it into this activity.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The news page: hosts {@link InfoContainerFragment}, one tab a category.
 */
public class InfoActivity extends TSActivity<InfoContainerPresenter, InfoContainerFragment> {

    public static void startInfoActivity(Context context) {
        context.startActivity(new Intent(context, InfoActivity.class));
    }

    @Override
    public InfoContainerFragment getFragment() {
        return new InfoContainerFragment();
    }

    @Override
    public void componentInject() {
        // The module gets mContanierFragment as the presenter's view, so the presenter's results
        // go to the fragment this activity hosts.
        DaggerInfoContainerComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .infoContainerPresenterModule(new InfoContainerPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
