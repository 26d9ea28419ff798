/*
 * Dagger component that builds the container presenter from AppComponent plus the module's view
 * and injects it into UsersActivity.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UsersContainerPresenterModule.class)
public interface UsersContainerComponent {
    void inject(UsersActivity activity);
}
