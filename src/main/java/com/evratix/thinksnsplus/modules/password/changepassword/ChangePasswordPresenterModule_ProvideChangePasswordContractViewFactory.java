/*
 * Adapts ChangePasswordPresenterModule.provideView to a Factory so components can request the view
 * lazily. get() rejects a null view with Dagger's Preconditions, and create and proxyProvideView
 * wrap and call the module without adding logic.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory
implements Factory<ChangePasswordContract.View> {
  public final ChangePasswordPresenterModule module;

  public ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(
      ChangePasswordPresenterModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so it returns whatever view the module holds at that time.
   */
  @Override
  public ChangePasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module reference; the view is not read until get() runs.
   */
  public static Factory<ChangePasswordContract.View> create(ChangePasswordPresenterModule module) {
    return new ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(module);
  }

  /** Proxies {@link ChangePasswordPresenterModule#provideView()}. */
  public static ChangePasswordContract.View proxyProvideView(ChangePasswordPresenterModule instance) {
    return instance.provideView();
  }
}
