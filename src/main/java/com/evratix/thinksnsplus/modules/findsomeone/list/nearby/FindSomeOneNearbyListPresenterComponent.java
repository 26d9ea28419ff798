/*
 * Declares the fragment-scoped Dagger component that takes its bindings from AppComponent and the
 * nearby-list presenter module, and injects FindSomeOneNearbyListFragment.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FindSomeOneNearbyListPresenterModule.class)
public interface FindSomeOneNearbyListPresenterComponent {
    void inject(FindSomeOneNearbyListFragment fragment);
}
