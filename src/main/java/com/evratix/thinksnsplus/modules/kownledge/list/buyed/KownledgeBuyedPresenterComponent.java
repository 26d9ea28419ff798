/*
 * Dagger component that injects the bought knowledge fragment, with app-wide objects from
 * AppComponent and the view from its module.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = KownledgeBuyedPresenterModule.class)
public interface KownledgeBuyedPresenterComponent {
    void inject(KownledgeBuyedFragment fragment);
}
