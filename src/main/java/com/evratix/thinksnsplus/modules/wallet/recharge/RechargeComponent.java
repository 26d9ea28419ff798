/*
 * Declares the Dagger component for the wallet recharge screen. It takes the view from
 * RechargePresenterModule and everything else from what AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the wallet recharge screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RechargePresenterModule.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);
}
