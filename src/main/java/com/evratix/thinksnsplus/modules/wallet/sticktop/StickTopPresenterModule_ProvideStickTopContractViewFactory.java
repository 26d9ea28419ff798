/*
 * Dagger factory that wraps StickTopPresenterModule's provider method. Each get() asks the module
 * for its view and refuses a null result.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickTopPresenterModule_ProvideStickTopContractViewFactory implements Factory<StickTopContract.View> {
  private final StickTopPresenterModule module;

  public StickTopPresenterModule_ProvideStickTopContractViewFactory(StickTopPresenterModule module) {
    this.module = module;
  }

  @Override
  public StickTopContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message, so
    // it never reaches the presenter's constructor.
    return Preconditions.checkNotNull(
        module.provideStickTopContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickTopContract.View> create(StickTopPresenterModule module) {
    return new StickTopPresenterModule_ProvideStickTopContractViewFactory(module);
  }
}
