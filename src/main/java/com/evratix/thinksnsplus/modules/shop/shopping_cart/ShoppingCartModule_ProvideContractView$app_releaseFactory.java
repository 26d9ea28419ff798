/*
 * Supplies the shopping-cart view by delegating to the ShoppingCartModule it holds.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartModule_ProvideContractView$app_releaseFactory
    implements Factory<ShoppingCartContract.View> {
  public final ShoppingCartModule module;

  public ShoppingCartModule_ProvideContractView$app_releaseFactory(ShoppingCartModule module) {
    this.module = module;
  }

  public static Factory<ShoppingCartContract.View> create(ShoppingCartModule module) {
    return new ShoppingCartModule_ProvideContractView$app_releaseFactory(module);
  }

  @Override
  public ShoppingCartContract.View get() {
    // Calls the module's provideView on every get, without caching; a null view throws
    // NullPointerException carrying this message, so a presenter is never built without a view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
