/*
 * Objects marked FragmentScoped are shared within one built component, and the activity builds a
 * new component on each componentInject.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the bind-old-account screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = BindOldAccountPresenterModule.class)
public interface BindOldAccountComponent {
    /**
     * Injects the activity, not the fragment.
     */
    void inject(BindOldAccountActivity bindOldAccountActivity);
}
