/*
 * Adapts the module's view into a factory, checking on every get() that the module did not hand
 * back null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyListPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<CompanyListContract.View> {
  public final CompanyListPresenterModule module;

  public CompanyListPresenterModule_ProvideContractView$app_releaseFactory(
      CompanyListPresenterModule module) {
    this.module = module;
  }

  @Override
  public CompanyListContract.View get() {
    // If provideView returns null, NullPointerException with this message is thrown here rather
    // than passing null on to the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompanyListContract.View> create(CompanyListPresenterModule module) {
    return new CompanyListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
