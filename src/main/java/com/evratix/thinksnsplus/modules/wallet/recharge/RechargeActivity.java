/*
 * Starts the wallet recharge screen and wires its presenter to the fragment the screen hosts.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Recharges the wallet.
 */
public class RechargeActivity extends TSActivity<RechargePresenter, RechargeFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    public void componentInject() {
        // The hosted fragment, mContanierFragment, is passed in as the presenter's view, so the
        // presenter talks to whatever that field holds when this runs.
        DaggerRechargeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .rechargePresenterModule(new RechargePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public RechargeFragment getFragment() {
        // The fragment gets no arguments; it reads its balance from WalletUsers and then from the
        // server.
        return new RechargeFragment();
    }
}
