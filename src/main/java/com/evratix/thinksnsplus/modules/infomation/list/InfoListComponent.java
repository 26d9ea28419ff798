/*
 * Dagger component for a news list page: it combines AppComponent's objects with the view from
 * InfoListPresenterModule and injects them into InfoListFragment.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InfoListPresenterModule.class)
public interface InfoListComponent {
    void inject(InfoListFragment fragment);
}
