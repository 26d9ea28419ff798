/*
 * Supplies the contract view by calling the module's provider method on each get, without caching
 * the result.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindOldAccountPresenterModule_ProvideBindOldAccountContractViewFactory implements Factory<BindOldAccountContract.View> {
  public final BindOldAccountPresenterModule module;

  public BindOldAccountPresenterModule_ProvideBindOldAccountContractViewFactory(BindOldAccountPresenterModule module) {
    this.module = module;
  }

  @Override
  public BindOldAccountContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // instead of surfacing later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideBindOldAccountContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindOldAccountContract.View> create(BindOldAccountPresenterModule module) {
    return new BindOldAccountPresenterModule_ProvideBindOldAccountContractViewFactory(module);
  }
}
