/*
 * Injects AreaListFragment at fragment scope, with app-wide bindings from AppComponent and screen
 * bindings from AreaListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AreaListPresenterModule.class)
public interface AreaListPresenterComponent {
    void inject(AreaListFragment fragment);
}
