/*
 * Dagger component for the tip list. RewardListActivity fills its builder with the app component
 * and a module wrapping the list fragment, then injects itself.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the tip list: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RewardListPresenterModule.class)
public interface RewardListComponent {
    void inject(RewardListActivity rewardListActivity);
}
