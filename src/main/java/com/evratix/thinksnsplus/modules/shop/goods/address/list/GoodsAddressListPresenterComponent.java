/*
 * Injects GoodsAddressListFragment at fragment scope, with app-wide bindings from AppComponent and
 * screen bindings from GoodsAddressListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GoodsAddressListPresenterModule.class)
public interface GoodsAddressListPresenterComponent {
    void inject(GoodsAddressListFragment fragment);
}
