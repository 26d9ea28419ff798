/*
 * Supplies the VIP contract view by calling the module's provideContractView on each get(). A null
 * result fails with NullPointerException when the view is first needed.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipPresenterModule_ProvideContractViewFactory
    implements Factory<VipContract.View> {
  public final VipPresenterModule module;

  public VipPresenterModule_ProvideContractViewFactory(VipPresenterModule module) {
    this.module = module;
  }

  @Override
  public VipContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipContract.View> create(VipPresenterModule module) {
    return new VipPresenterModule_ProvideContractViewFactory(module);
  }
}
