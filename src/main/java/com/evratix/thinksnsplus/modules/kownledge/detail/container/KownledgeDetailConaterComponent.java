/*
 * Dagger component for the knowledge detail screen: it takes app-wide objects from AppComponent,
 * binds the container view from its module, and injects the activity.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = KownledgeDetailContaerPresenterModule.class)
public interface KownledgeDetailConaterComponent {
    void inject(KownledgeDetailActivity kownledgeDetailActivity);
}
