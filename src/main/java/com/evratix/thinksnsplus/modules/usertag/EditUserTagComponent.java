/*
 * Dagger component that joins AppComponent with the tag editor's module to inject the presenter
 * into EditUserTagActivity.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EditUserTagPresenterModule.class)
public interface EditUserTagComponent {
    void inject(EditUserTagActivity activity);
}
