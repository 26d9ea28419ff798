/*
 * Injects LocationActivity in fragment scope, taking app-wide objects from AppComponent and the
 * view from LocationPresenterModule.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the location screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LocationPresenterModule.class)
public interface LocationComponent {
    void inject(LocationActivity activity);
}
