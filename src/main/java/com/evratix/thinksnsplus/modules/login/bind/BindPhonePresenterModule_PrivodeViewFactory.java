/*
 * Hands out the bind-phone view by calling the module's privodeView on every get. The module
 * always returns the view it was built with, so every call yields that same object. get refuses a
 * null, while proxyPrivodeView calls the module directly without that check.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhonePresenterModule_PrivodeViewFactory implements Factory<BindPhoneContract.View> {
  private final BindPhonePresenterModule module;

  public BindPhonePresenterModule_PrivodeViewFactory(BindPhonePresenterModule module) {
    this.module = module;
  }

  @Override
  public BindPhoneContract.View get() {
    // A null from privodeView fails here with a NullPointerException carrying this message,
    // instead of reaching the presenter as a null view.
    return Preconditions.checkNotNull(
        module.privodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhoneContract.View> create(BindPhonePresenterModule module) {
    return new BindPhonePresenterModule_PrivodeViewFactory(module);
  }

  /** Proxies {@link BindPhonePresenterModule#privodeView()}. */
  public static BindPhoneContract.View proxyPrivodeView(BindPhonePresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.privodeView();
  }
}
