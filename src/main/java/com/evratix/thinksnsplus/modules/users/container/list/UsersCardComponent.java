/*
 * Dagger component that builds the card list's presenter from AppComponent and the module's view
 * and injects it into UsersCardFragment.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UsersCardPresenterModule.class)
public interface UsersCardComponent {
    void inject(UsersCardFragment fragment);
}
