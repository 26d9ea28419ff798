/*
 * Supplies the goods-order contract view by asking the held presenter module for it on each get,
 * with no caching of its own.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsOrderPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<GoodsOrderContract.View> {
  public final GoodsOrderPresenterModule module;

  public GoodsOrderPresenterModule_ProvideContractView$app_releaseFactory(
      GoodsOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoodsOrderContract.View get() {
    // A null from provideView throws a NullPointerException here, so the presenter constructor
    // never receives a null view.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsOrderContract.View> create(GoodsOrderPresenterModule module) {
    return new GoodsOrderPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
