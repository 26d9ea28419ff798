/*
 * Joins CreateActivitiesPresenterModule, which is given the screen's fragment as the view, with
 * AppComponent, so that inject can set the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the create / edit event screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CreateActivitiesPresenterModule.class)
public interface CreateActivitiesComponent {
    void inject(CreateActivitiesActivity activity);
}
