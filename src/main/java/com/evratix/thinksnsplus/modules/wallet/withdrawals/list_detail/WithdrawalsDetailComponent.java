/*
 * Dagger component for the withdrawal history: WithdrawalsDetailPresenterModule supplies the
 * presenter's parts, and inject fills the activity's injected fields within fragment scope.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the withdrawal history: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = WithdrawalsDetailPresenterModule.class)
public interface WithdrawalsDetailComponent {
    void inject(WithdrawalsDetailActivity withdrawalsDetailActivity);
}
