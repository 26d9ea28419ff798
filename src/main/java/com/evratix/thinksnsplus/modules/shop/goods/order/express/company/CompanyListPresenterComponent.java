/*
 * A fragment-scoped Dagger graph on top of the app graph that injects CompanyListFragment with
 * what CompanyListPresenterModule supplies.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CompanyListPresenterModule.class)
public interface CompanyListPresenterComponent {
    void inject(CompanyListFragment fragment);
}
