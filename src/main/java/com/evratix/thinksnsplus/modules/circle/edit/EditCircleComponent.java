/*
 * Dagger component for the edit-circle screen; it draws on AppComponent and the presenter module
 * to inject EditCircleActivity.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EditCirclePresenterModule.class)
public interface EditCircleComponent {
    void inject(EditCircleActivity activity);
}
