/*
 * Builds the VIP screen's graph once per fragment scope from AppComponent and VipPresenterModule,
 * then fills a VipActivity's injected members, the presenter among them.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the VIP screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = VipPresenterModule.class)
public interface VipComponent {
    void inject(VipActivity vipActivity);
}
