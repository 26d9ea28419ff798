/*
 * Dagger component that injects IntegrationRechargeActivity: its module supplies the contract
 * view, and AppComponent supplies the rest.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the points recharge (and withdrawal) screens: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = IntegrationRechargePresenterModule.class)
public interface IntegrationRechargeComponent {
    void inject(IntegrationRechargeActivity activity);
}
