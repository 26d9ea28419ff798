/*
 * Dagger component building an events list presenter from its module and app-wide dependencies.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires an events list: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ActivitiesPresenterModule.class)
public interface ActivitiesListComponent {
    /**
     * Fills the fragment's injected fields.
     */
    void inject(ActivitiesListFragment fragment);
}
