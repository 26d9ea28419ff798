/*
 * Dagger component for the brand list: app-wide bindings come from AppComponent, the view from
 * GoodsBrandListPresenterModule, and inject fills the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GoodsBrandListPresenterModule.class)
public interface GoodsBrandListPresenterComponent {
    void inject(GoodsBrandListFragment fragment);
}
