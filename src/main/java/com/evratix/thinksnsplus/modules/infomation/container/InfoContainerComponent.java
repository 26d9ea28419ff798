/*
 * Dagger component for the news page: it combines AppComponent's objects with the container view
 * from InfoContainerPresenterModule and injects them into InfoActivity.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InfoContainerPresenterModule.class)
public interface InfoContainerComponent {
    void inject(InfoActivity activity);
}
