/*
 * Hosts WithdrawalsDetailFragment and builds its Dagger component, which injects the list
 * presenter through a WithdrawalsDetailPresenterModule made with that fragment.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The user's withdrawals, page by page.
 */
public class WithdrawalsDetailActivity extends TSActivity<WithdrawalsDetailPresenter, WithdrawalsDetailFragment> {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity;
     * WithdrawalsFragment passes its own activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawalsDetailActivity.class));
    }

    @Override
    public void componentInject() {
        // Reads mContanierFragment, so the container fragment must exist before injection.
        DaggerWithdrawalsDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new WithdrawalsDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public WithdrawalsDetailFragment getFragment() {
        return new WithdrawalsDetailFragment();
    }
}
