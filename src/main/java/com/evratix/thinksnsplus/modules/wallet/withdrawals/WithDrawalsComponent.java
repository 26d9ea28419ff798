/*
 * Dagger component for the withdrawal screen: it takes the app component and
 * WithDrawalsPresenterModule, and inject fills the activity's injected fields within fragment
 * scope.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the withdrawal screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = WithDrawalsPresenterModule.class)
public interface WithDrawalsComponent {
    void inject(WithdrawalsActivity activity);
}
