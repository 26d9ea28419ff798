/*
 * Dagger component without a scope annotation that injects the create-knowledge activity, using
 * the app component and the view module.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CreateKownledgePresenterModule.class)
public interface CreateKownledgeComponent {
    void inject(CreateKownledgeActivity createKownledgeActivity);
}
