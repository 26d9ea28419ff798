/*
 * Starts and hosts the points page. getFragment makes a MineIntegrationFragment, and
 * componentInject builds the component with that fragment as the presenter's view, then injects
 * the activity.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The user's points: the balance and the ways to earn, recharge, take out and look up points.
 */
public class MineIntegrationActivity extends TSActivity<MineIntegrationPresenter, MineIntegrationFragment> {

    public static void start(Context context) {
        // Opens the page from any context.
        context.startActivity(new Intent(context, MineIntegrationActivity.class));
    }

    @Override
    public void componentInject() {
        DaggerMineIntegrationComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new MineIntegrationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public MineIntegrationFragment getFragment() {
        return new MineIntegrationFragment();
    }
}
