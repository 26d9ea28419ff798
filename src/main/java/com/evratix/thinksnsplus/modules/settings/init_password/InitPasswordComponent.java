/*
 * Declares the set-password component. It is @FragmentScoped, like InitPasswordPresenter, so that
 * presenter can be a single instance inside it. It can inject only InitPasswordActivity.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the set-password screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InitPasswordPresenterModule.class)
public interface InitPasswordComponent {
    void inject(InitPasswordActivity initPasswordActivity);
}
