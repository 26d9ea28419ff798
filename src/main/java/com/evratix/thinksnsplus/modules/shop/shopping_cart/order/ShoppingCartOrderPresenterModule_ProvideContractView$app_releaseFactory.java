/*
 * Supplies the order screen's view by asking the ShoppingCartOrderPresenterModule it holds.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartOrderPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<ShoppingCartOrderContract.View> {
  public final ShoppingCartOrderPresenterModule module;

  public ShoppingCartOrderPresenterModule_ProvideContractView$app_releaseFactory(
      ShoppingCartOrderPresenterModule module) {
    this.module = module;
  }

  public static Factory<ShoppingCartOrderContract.View> create(
      ShoppingCartOrderPresenterModule module) {
    return new ShoppingCartOrderPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  @Override
  public ShoppingCartOrderContract.View get() {
    // Every get calls provideView afresh, with no caching here; a null view throws
    // NullPointerException with this message, so the presenter factory never receives null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
