/*
 * Dagger component for the goods-publishing activity: app-wide bindings come from AppComponent,
 * the view from SendGoodsPresenterModule, and inject fills SendGoodsActivity's fields.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SendGoodsPresenterModule.class)
public interface SendGoodsPresenterComponent {
    void inject(SendGoodsActivity activity);
}
