/*
 * Wraps AddGoodsAddressPresenterModule as a Factory so the component can ask for the contract view
 * whenever a presenter is built. This class keeps no copy of the view, so each get goes back to
 * the module.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddGoodsAddressPresenterModule_ProvideContractView$app_releaseFactory implements Factory<AddGoodsAddressContract.View> {
  public final AddGoodsAddressPresenterModule module;

  public AddGoodsAddressPresenterModule_ProvideContractView$app_releaseFactory(AddGoodsAddressPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddGoodsAddressContract.View get() {
    // A null view from the module throws NullPointerException here instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddGoodsAddressContract.View> create(AddGoodsAddressPresenterModule module) {
    return new AddGoodsAddressPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
