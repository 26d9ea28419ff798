/*
 * Supplies the goods list view by calling the module's provideView on each get(). A null result is
 * rejected with NullPointerException.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<GoodsListContract.View> {
  public final GoodsListPresenterModule module;

  public GoodsListPresenterModule_ProvideContractView$app_releaseFactory(GoodsListPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoodsListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsListContract.View> create(GoodsListPresenterModule module) {
    // The module is stored unchecked; the component passes one that build() has already verified.
    return new GoodsListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
