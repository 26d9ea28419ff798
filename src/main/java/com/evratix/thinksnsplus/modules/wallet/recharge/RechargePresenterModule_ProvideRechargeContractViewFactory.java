/*
 * Dagger factory that wraps RechargePresenterModule's provider method. Each get() asks the module
 * for the view it was built with and refuses a null result.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargePresenterModule_ProvideRechargeContractViewFactory implements Factory<RechargeContract.View> {
  private final RechargePresenterModule module;

  public RechargePresenterModule_ProvideRechargeContractViewFactory(RechargePresenterModule module) {
    this.module = module;
  }

  @Override
  public RechargeContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message, so
    // it never reaches whatever asked for the view.
    return Preconditions.checkNotNull(
        module.provideRechargeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeContract.View> create(RechargePresenterModule module) {
    return new RechargePresenterModule_ProvideRechargeContractViewFactory(module);
  }
}
