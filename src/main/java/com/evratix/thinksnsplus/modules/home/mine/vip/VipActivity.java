/*
 * Hosts the VIP page. The launching Intent's extras become the fragment's arguments, and the
 * presenter is wired through VipComponent around that fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The VIP screen: buy, renew or upgrade a membership.
 */
public class VipActivity extends TSActivity<VipPresenter, VipFragment> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    public void componentInject() {
        // inject(this) sets the VipPresenter this activity holds, built with VipPresenterModule's
        // view.
        DaggerVipComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new VipPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public VipFragment getFragment() {
        return VipFragment.Companion.newInstance(getIntent().getExtras());
    }
}
