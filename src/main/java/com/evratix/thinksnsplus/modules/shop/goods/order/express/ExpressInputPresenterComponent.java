/*
 * A fragment-scoped Dagger graph that builds on the app graph and injects ExpressInputFragment
 * with what ExpressInputPresenterModule supplies.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ExpressInputPresenterModule.class)
public interface ExpressInputPresenterComponent {
    void inject(ExpressInputFragment fragment);
}
