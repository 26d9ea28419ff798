/*
 * Joins ActivitiesContainerPresenterModule, which supplies the activity as the view, with
 * AppComponent, so that inject can build the activity's presenter and set it.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the events home: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ActivitiesContainerPresenterModule.class)
public interface ActivitiesContainerComponent {
    void inject(ActivitiesActivity activity);
}
