/*
 * Dagger component building the address chooser's presenter from its module and app-wide
 * dependencies.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the event address chooser: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChooseActivitiesAddressPresenterModule.class)
public interface ChooseActivitiesAddressComponent {
    /**
     * Fills the activity's injected fields, mPresenter among them.
     */
    void inject(ChooseActivitiesAddressActivity activity);
}
