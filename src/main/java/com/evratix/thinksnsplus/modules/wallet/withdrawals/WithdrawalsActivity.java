/*
 * Hosts WithdrawalsFragment and builds its Dagger component, which injects the presenter through a
 * WithDrawalsPresenterModule made with that fragment.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Withdraws wallet money to an Alipay account.
 */
public class WithdrawalsActivity extends TSActivity<WithDrawalsPresenter, WithdrawalsFragment> {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawalsActivity.class));
    }

    @Override
    public void componentInject() {
        // Reads mContanierFragment, so the container fragment must already exist when this runs.
        DaggerWithDrawalsComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new WithDrawalsPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public WithdrawalsFragment getFragment() {
        // Returns a fresh fragment on each call.
        return new WithdrawalsFragment();
    }
}
