/*
 * Adapts GoodsBrandListPresenterModule.provideView into a Factory for the contract view, so the
 * view can be provided like any other dependency.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsBrandListPresenterModule_ProvideContractView$app_releaseFactory
        implements Factory<GoodsBrandListContract.View> {
  public final GoodsBrandListPresenterModule module;

  public GoodsBrandListPresenterModule_ProvideContractView$app_releaseFactory(
          GoodsBrandListPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoodsBrandListContract.View get() {
    // provideView is called again on each get. A null result throws NullPointerException with the
    // message shown, not a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsBrandListContract.View> create(GoodsBrandListPresenterModule module) {
    return new GoodsBrandListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
