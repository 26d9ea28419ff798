/*
 * Bridges KownledgeOrderPresenterModule.provideContractView to a Factory for
 * KownledgeOrderContract.View. Each get calls the module again, and a null result is turned into a
 * NullPointerException with a fixed message instead of being passed on. The module is stored as
 * given, with no null check in the constructor or in create.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KownledgeOrderPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<KownledgeOrderContract.View> {
  public final KownledgeOrderPresenterModule module;

  public KownledgeOrderPresenterModule_ProvideContractView$app_releaseFactory(
      KownledgeOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public KownledgeOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownledgeOrderContract.View> create(KownledgeOrderPresenterModule module) {
    return new KownledgeOrderPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
