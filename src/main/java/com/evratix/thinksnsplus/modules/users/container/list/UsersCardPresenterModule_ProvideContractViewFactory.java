/*
 * Exposes UsersCardPresenterModule.provideContractView as a provider of the card contract view,
 * which UsersCardPresenter_Factory reads once per presenter.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersCardPresenterModule_ProvideContractViewFactory implements Factory<UsersCardrContract.View> {
  public final UsersCardPresenterModule module;

  public UsersCardPresenterModule_ProvideContractViewFactory(UsersCardPresenterModule module) {
    this.module = module;
  }

  @Override
  public UsersCardrContract.View get() {
    // The module is asked again on every get, and a null view becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersCardrContract.View> create(UsersCardPresenterModule module) {
    return new UsersCardPresenterModule_ProvideContractViewFactory(module);
  }
}
