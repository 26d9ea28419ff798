/*
 * Combines UserRulePresenterModule, which supplies the view, with AppComponent's objects to build
 * the agreement presenter. The presenter is then injected into UserRuleActivity.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the agreement screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserRulePresenterModule.class)
public interface UserRuleComponent {
    void inject(UserRuleActivity userRuleActivity);
}
