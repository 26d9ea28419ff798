/*
 * Turns RegisterPresenterModule into a provider of the view. Each get asks the module again and
 * rejects null. proxyProvideRegisterContractView returns the module's value without that check.
 */
package com.evratix.thinksnsplus.modules.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPresenterModule_ProvideRegisterContractViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterPresenterModule module;

  public RegisterPresenterModule_ProvideRegisterContractViewFactory(RegisterPresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A module built with a null view fails here with a NullPointerException when the presenter is
    // first made.
    return Preconditions.checkNotNull(
        module.provideRegisterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterPresenterModule module) {
    return new RegisterPresenterModule_ProvideRegisterContractViewFactory(module);
  }

  public static RegisterContract.View proxyProvideRegisterContractView(RegisterPresenterModule instance) {
    return instance.provideRegisterContractView();
  }
}
