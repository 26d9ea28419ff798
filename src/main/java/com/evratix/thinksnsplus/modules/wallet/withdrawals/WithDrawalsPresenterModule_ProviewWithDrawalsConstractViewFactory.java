/*
 * Provider that returns the module's view each time get() is called. Dagger's provider chain uses
 * create, and the static provideView gives direct access to the module method.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithDrawalsPresenterModule_ProviewWithDrawalsConstractViewFactory
    implements Factory<WithDrawalsConstract.View> {
  public final WithDrawalsPresenterModule module;

  public WithDrawalsPresenterModule_ProviewWithDrawalsConstractViewFactory(
      WithDrawalsPresenterModule module) {
    this.module = module;
  }

  @Override
  public WithDrawalsConstract.View get() {
    // A module holding a null view causes get() to throw here, so injection stops before a
    // presenter is given a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithDrawalsConstract.View> create(WithDrawalsPresenterModule module) {
    return new WithDrawalsPresenterModule_ProviewWithDrawalsConstractViewFactory(module);
  }

  /** Proxies {@link WithDrawalsPresenterModule#provideView()}. */
  public static WithDrawalsConstract.View provideView(WithDrawalsPresenterModule instance) {
    return instance.provideView();
  }
}
