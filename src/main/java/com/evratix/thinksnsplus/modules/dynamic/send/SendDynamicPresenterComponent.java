/*
 * Dagger component that takes app-wide bindings from AppComponent and SendDynamicPresenterModule
 * and injects SendDynamicActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SendDynamicPresenterModule.class)
public interface SendDynamicPresenterComponent {
    void inject(SendDynamicActivity activity);
}
