/*
 * Dagger component for the cart: app-wide bindings come from AppComponent, the view from
 * ShoppingCartModule, and inject fills the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShoppingCartModule.class)
public interface ShoppingCartComponent {
    void inject(ShoppingCartFragment fragment);
}
