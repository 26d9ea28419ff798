/*
 * Component for the change-password screen. Its objects come from ChangePasswordPresenterModule
 * plus whatever AppComponent exposes, and FragmentScoped ones are shared within one built
 * component.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the change-password screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChangePasswordPresenterModule.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity changePasswordActivity);
}
