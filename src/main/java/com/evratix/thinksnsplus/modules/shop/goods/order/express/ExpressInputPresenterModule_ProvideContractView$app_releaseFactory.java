/*
 * A Dagger factory that wraps an ExpressInputPresenterModule. create builds a new factory around
 * the given module, and each get call asks that module for its view again.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts the module's getView method to a Factory so the graph can request the contract view.
 */
public final class ExpressInputPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<ExpressInputContract.View> {
  /**
   * The field is fixed for the factory's life, and getView returns the view held since the module
   * was built, so every get hands back the same view.
   */
  public final ExpressInputPresenterModule module;

  public ExpressInputPresenterModule_ProvideContractView$app_releaseFactory(
      ExpressInputPresenterModule module) {
    this.module = module;
  }

  @Override
  public ExpressInputContract.View get() {
    // A null view from the module throws here, at injection time, not later in the presenter.
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpressInputContract.View> create(ExpressInputPresenterModule module) {
    return new ExpressInputPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
