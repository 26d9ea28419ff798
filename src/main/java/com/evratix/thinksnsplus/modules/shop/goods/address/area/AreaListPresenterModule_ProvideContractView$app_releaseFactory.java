/*
 * Wraps AreaListPresenterModule as a Factory for the contract view used when building an
 * AreaListPresenter. Each get asks the module again, because nothing is stored here.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<AreaListContract.View> {
  public final AreaListPresenterModule module;

  public AreaListPresenterModule_ProvideContractView$app_releaseFactory(AreaListPresenterModule module) {
    this.module = module;
  }

  @Override
  public AreaListContract.View get() {
    // A null view from the module throws NullPointerException here, before any presenter is
    // constructed.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AreaListContract.View> create(AreaListPresenterModule module) {
    return new AreaListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
