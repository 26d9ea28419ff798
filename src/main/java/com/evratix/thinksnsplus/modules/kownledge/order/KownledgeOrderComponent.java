/*
 * Dagger component for the knowledge order screen, injecting the activity; its module lives in the
 * parent kownledge package, not in order.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = KownledgeOrderPresenterModule.class)
public interface KownledgeOrderComponent {
    void inject(KownledgeOrderActivity activity);
}
