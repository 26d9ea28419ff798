/*
 * Supplies the login view for injection by asking LoginPresenterModule for it on every get call.
 * create wraps a module in a new factory, and the static proxy calls the module directly without
 * the null check.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterModule_ProvideLoginContractViewFactory
        implements Factory<LoginContract.View> {
  public final LoginPresenterModule module;

  public LoginPresenterModule_ProvideLoginContractViewFactory(LoginPresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null view from the module becomes a NullPointerException with this message, so consumers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginPresenterModule module) {
    return new LoginPresenterModule_ProvideLoginContractViewFactory(module);
  }

  public static LoginContract.View proxyProvideLoginContractView(LoginPresenterModule instance) {
    return instance.provideLoginContractView();
  }
}
