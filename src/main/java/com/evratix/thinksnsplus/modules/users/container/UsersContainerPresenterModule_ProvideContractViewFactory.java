/*
 * Turns UsersContainerPresenterModule into a provider of the contract view, so that the presenter
 * factory can ask for a view on each get.
 */
package com.evratix.thinksnsplus.modules.users.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersContainerPresenterModule_ProvideContractViewFactory implements Factory<UsersContainerContract.View> {
  public final UsersContainerPresenterModule module;

  public UsersContainerPresenterModule_ProvideContractViewFactory(UsersContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public UsersContainerContract.View get() {
    // Each get calls provideContractView again, and a null view from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersContainerContract.View> create(UsersContainerPresenterModule module) {
    return new UsersContainerPresenterModule_ProvideContractViewFactory(module);
  }
}
