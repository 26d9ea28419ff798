/*
 * Dagger contract behind DaggerMineCoinsComponent: once AppComponent and MineCoinsPresenterModule
 * are supplied, inject fills the CoinsFragment's presenter with a MineIntegrationPresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;

import dagger.Component;

/**
 * Wires the coins screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MineCoinsPresenterModule.class)
public interface MineCoinsComponent {
    void inject(CoinsFragment fragment);
}
