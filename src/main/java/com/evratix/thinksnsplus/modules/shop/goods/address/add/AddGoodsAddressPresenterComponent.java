/*
 * Injects AddGoodsAddressActivity at fragment scope, taking app-wide bindings from AppComponent
 * and the screen's own bindings from AddGoodsAddressPresenterModule.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AddGoodsAddressPresenterModule.class)
public interface AddGoodsAddressPresenterComponent {
    void inject(AddGoodsAddressActivity activity);
}
