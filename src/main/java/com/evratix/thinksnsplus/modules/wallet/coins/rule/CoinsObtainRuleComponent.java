/*
 * Dagger component for the earn-points page: it joins AppComponent's objects to
 * CoinsObtainRulePresenterModule and can inject either the standalone activity or the fragment.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the page of the ways to earn points: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CoinsObtainRulePresenterModule.class)
public interface CoinsObtainRuleComponent {
    void inject(CoinsObtainRuleActivity activity);

    void inject(CoinsObtainRuleFragment fragment);
}
