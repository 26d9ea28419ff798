/*
 * Dagger component for the cart order screen: app-wide bindings come from AppComponent, the rest
 * from ShoppingCartOrderPresenterModule, and inject fills the activity's fields.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShoppingCartOrderPresenterModule.class)
public interface ShoppingCartOrderComponent {
    void inject(ShoppingCartOrderActivity activity);
}
