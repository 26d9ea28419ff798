/*
 * Dagger component, scoped per fragment, that adds the video list module to the app component's
 * bindings and injects the video list page.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DynamicVideoListPresenterModule.class)
public interface DynamicVideoListPresenterComponent {
    void inject(DynamicVideoListActivity activity);
}
