/*
 * Injects MineIntegrationActivity: MineIntegrationPresenterModule supplies the fragment as the
 * view, and AppComponent supplies what the presenter needs.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the points page: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MineIntegrationPresenterModule.class)
public interface MineIntegrationComponent {
    void inject(MineIntegrationActivity activity);
}
