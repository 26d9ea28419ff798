/*
 * Combines RegisterPresenterModule, which supplies the view, with AppComponent's repositories and
 * data access objects to build the register presenter. The presenter is then injected into
 * RegisterActivity.
 */
package com.evratix.thinksnsplus.modules.register;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the register screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RegisterPresenterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
