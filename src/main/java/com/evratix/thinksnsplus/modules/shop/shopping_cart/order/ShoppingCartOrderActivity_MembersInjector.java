/*
 * Injects a ShoppingCartOrderActivity's presenter through the base activity's injection helper.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartOrderActivity_MembersInjector
    implements MembersInjector<ShoppingCartOrderActivity> {
  /**
   * Holds the component's caching presenter provider when built by
   * DaggerShoppingCartOrderComponent.
   */
  public final Provider<ShoppingCartOrderPresenter> shoppingCartOrderPresenterProvider;

  public ShoppingCartOrderActivity_MembersInjector(
      Provider<ShoppingCartOrderPresenter> shoppingCartOrderPresenterProvider) {
    this.shoppingCartOrderPresenterProvider = shoppingCartOrderPresenterProvider;
  }

  public static MembersInjector<ShoppingCartOrderActivity> create(
      Provider<ShoppingCartOrderPresenter> shoppingCartOrderPresenterProvider) {
    return new ShoppingCartOrderActivity_MembersInjector(shoppingCartOrderPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartOrderActivity instance) {
    // A null activity fails here before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a resolved presenter, so any call to get happens
    // inside the base-activity injector.
    com.evratix.common.base.BaseActivity_MembersInjector.injectPresenter(
        instance, shoppingCartOrderPresenterProvider);
  }
}
