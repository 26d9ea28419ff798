/*
 * Exposes the module's view through a factory, checking on every get() that getView did not return
 * null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogisticListPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<LogisticListContract.View> {
  public final LogisticListPresenterModule module;

  public LogisticListPresenterModule_ProvideContractView$app_releaseFactory(
      LogisticListPresenterModule module) {
    this.module = module;
  }

  @Override
  public LogisticListContract.View get() {
    // A null view throws NullPointerException with this message here, instead of reaching the
    // presenter constructor as null.
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogisticListContract.View> create(LogisticListPresenterModule module) {
    return new LogisticListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
