/*
 * Injects GoodsOrderActivity at fragment scope, with app-wide bindings from AppComponent and
 * screen bindings from GoodsOrderPresenterModule.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GoodsOrderPresenterModule.class)
public interface GoodsOrderComponent {
    void inject(GoodsOrderActivity activity);
}
