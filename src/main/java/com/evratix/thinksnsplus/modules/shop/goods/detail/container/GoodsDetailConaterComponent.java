/*
 * Injects GoodsDetailActivity at fragment scope, with app-wide bindings from AppComponent and the
 * view from GoodsDetailContaerPresenterModule.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GoodsDetailContaerPresenterModule.class)
public interface GoodsDetailConaterComponent {
    void inject(GoodsDetailActivity activity);
}
