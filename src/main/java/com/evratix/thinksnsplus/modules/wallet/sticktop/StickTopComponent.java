/*
 * Dagger component for the pin screen. DaggerStickTopComponent implements it, and StickTopActivity
 * builds one and injects itself in componentInject.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the pin screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = StickTopPresenterModule.class)
public interface StickTopComponent {
    void inject(StickTopActivity activity);
}
