/*
 * Dagger component building the event detail presenter from its module and app-wide dependencies.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the event detail: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ActivitiesDetailPresenterModule.class)
public interface ActivitiesDetailComponent {
    /**
     * Fills the activity's injected fields, mPresenter among them.
     */
    void inject(ActivitiesDetailActivity activity);
}
