/*
 * Dagger component that injects FindSomeOneContainerActivity in FragmentScoped scope, using
 * AppComponent for shared objects and FindSomeOneContainerPresenterModule for the view.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FindSomeOneContainerPresenterModule.class)
public interface FindSomeOneContainerComponent {
    void inject(FindSomeOneContainerActivity activity);
}
