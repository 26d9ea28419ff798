/*
 * Injects GoodsListFragment at fragment scope, with app-wide bindings from AppComponent and the
 * view from GoodsListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GoodsListPresenterModule.class)
public interface GoodsListPresenterComponent {
    void inject(GoodsListFragment fragment);
}
