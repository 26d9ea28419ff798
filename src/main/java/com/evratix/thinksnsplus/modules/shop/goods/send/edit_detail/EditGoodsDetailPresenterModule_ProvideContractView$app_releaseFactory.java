/*
 * Exposes EditGoodsDetailPresenterModule.provideView as a Factory of the contract view, so the
 * presenter factory can take the view from a provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGoodsDetailPresenterModule_ProvideContractView$app_releaseFactory
        implements Factory<EditGoodsDetailContract.View> {
  public final EditGoodsDetailPresenterModule module;

  public EditGoodsDetailPresenterModule_ProvideContractView$app_releaseFactory(
          EditGoodsDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public EditGoodsDetailContract.View get() {
    // Each get calls provideView again. A null view throws NullPointerException with the message
    // shown instead of being returned.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditGoodsDetailContract.View> create(
          EditGoodsDetailPresenterModule module) {
    return new EditGoodsDetailPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
