/*
 * Objects marked FragmentScoped, such as CompleteAccountPresenter, are shared within one built
 * component; each componentInject call builds a new one.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the complete-account screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CompleteAccountPresenterModule.class)
public interface CompleteAccountComponent {
    void inject(CompleteAccountActivity activity);
}
