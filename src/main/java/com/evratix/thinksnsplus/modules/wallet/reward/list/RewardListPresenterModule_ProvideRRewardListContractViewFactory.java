/*
 * Supplies the module's view to the graph. get() calls provideView each time and throws
 * NullPointerException with a message if that returns null. proxyProvideView calls the same method
 * on any given module instance without that null check. create only wraps the module; nothing is
 * fetched until get() runs.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardListPresenterModule_ProvideRRewardListContractViewFactory
    implements Factory<RewardListContract.View> {
  public final RewardListPresenterModule module;

  public RewardListPresenterModule_ProvideRRewardListContractViewFactory(
      RewardListPresenterModule module) {
    this.module = module;
  }

  @Override
  public RewardListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardListContract.View> create(RewardListPresenterModule module) {
    return new RewardListPresenterModule_ProvideRRewardListContractViewFactory(module);
  }

  /** Proxies {@link RewardListPresenterModule#provideView()}. */
  public static RewardListContract.View proxyProvideView(RewardListPresenterModule instance) {
    return instance.provideView();
  }
}
