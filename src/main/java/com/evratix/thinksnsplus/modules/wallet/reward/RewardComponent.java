/*
 * Dagger component for the tip screen. RewardActivity fills its builder with the app component and
 * a module wrapping the fragment, then injects itself.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the tip screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RewardPresenterModule.class)
public interface RewardComponent {
    void inject(RewardActivity rewardActivity);
}
