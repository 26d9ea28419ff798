/*
 * Turns InfoDetailPresenterModule.provideContractView() into a Factory that the presenter factory
 * can draw its view from.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoDetailPresenterModule_ProvideContractViewFactory
    implements Factory<InfoDetailContract.View> {
  public final InfoDetailPresenterModule module;

  public InfoDetailPresenterModule_ProvideContractViewFactory(
          InfoDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public InfoDetailContract.View get() {
    // The module is asked on every get(). A null view throws NullPointerException here instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDetailContract.View> create(InfoDetailPresenterModule module) {
    return new InfoDetailPresenterModule_ProvideContractViewFactory(module);
  }
}
