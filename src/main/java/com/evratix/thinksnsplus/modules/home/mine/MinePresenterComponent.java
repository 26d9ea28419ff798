/*
 * Builds the mine tab's object graph once per fragment scope and fills a MineFragment's injected
 * members from MinePresenterModule's view and AppComponent's bindings.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the mine tab: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MinePresenterModule.class)
public interface MinePresenterComponent {
    void inject(MineFragment mineFragment);
}
