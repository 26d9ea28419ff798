/*
 * A fragment-scoped Dagger graph on top of the app graph that injects LogisticListFragment with
 * what LogisticListPresenterModule supplies.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LogisticListPresenterModule.class)
public interface LogisticListPresenterComponent {
    void inject(LogisticListFragment fragment);
}
