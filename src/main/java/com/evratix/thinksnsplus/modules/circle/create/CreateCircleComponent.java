/*
 * Injects CreateCircleActivity in fragment scope, using AppComponent's objects and the view held
 * by CreateCirclePresenterModule.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CreateCirclePresenterModule.class)
public interface CreateCircleComponent {
    void inject(CreateCircleActivity activity);
}
