/*
 * Adapts the init-password module into a Dagger Factory for its view: each get asks the module
 * again, so the result always reflects the module's current field rather than a value captured
 * when the factory was made.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory
        implements Factory<InitPasswordContract.View> {
  public final InitPasswordPresenterModule module;

  public InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory(
      InitPasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public InitPasswordContract.View get() {
    // A null view is accepted by the module's constructor, so this is where it fails, with a
    // NullPointerException at lookup time rather than when the module was built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitPasswordContract.View> create(InitPasswordPresenterModule module) {
    return new InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory(module);
  }
}
