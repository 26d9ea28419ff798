/*
 * Supplies the goods detail view by asking the module for it on every get(). A null result is
 * turned into NullPointerException with the @Provides message, so consumers never receive a null
 * view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailContaerPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<GoodsDetailContanerContract.View> {
  public final GoodsDetailContaerPresenterModule module;

  public GoodsDetailContaerPresenterModule_ProvideContractView$app_releaseFactory(
      GoodsDetailContaerPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoodsDetailContanerContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsDetailContanerContract.View> create(
      GoodsDetailContaerPresenterModule module) {
    // The module is stored as given; create itself does not check it for null.
    return new GoodsDetailContaerPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
