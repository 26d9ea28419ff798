/*
 * Adapts KownledgeDetailContaerPresenterModule.provideView to a Factory so that the component can
 * request the contract view.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KownledgeDetailContaerPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<KownledgeDetailContanerContract.View> {
  public final KownledgeDetailContaerPresenterModule module;

  public KownledgeDetailContaerPresenterModule_ProvideContractView$app_releaseFactory(
      KownledgeDetailContaerPresenterModule module) {
    this.module = module;
  }

  /**
   * Calls provideView on every get rather than caching the result, and turns a null result into a
   * NullPointerException with this message.
   */
  @Override
  public KownledgeDetailContanerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize method.
   */
  public static Factory<KownledgeDetailContanerContract.View> create(
      KownledgeDetailContaerPresenterModule module) {
    return new KownledgeDetailContaerPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
