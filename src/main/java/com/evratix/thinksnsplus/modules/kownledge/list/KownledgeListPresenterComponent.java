/*
 * Dagger component for a knowledge list: app-wide objects come from AppComponent and the view from
 * its module, and it injects the list fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = KownledgeListPresenterModule.class)
public interface KownledgeListPresenterComponent {
    void inject(KownledgeListFragment fragment);
}
