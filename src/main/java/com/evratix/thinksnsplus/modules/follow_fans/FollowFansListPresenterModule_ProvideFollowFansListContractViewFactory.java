/*
 * Factory that asks a FollowFansListPresenterModule for the contract view on each get() call and
 * refuses null. create() wraps a module in a new factory, and the static proxy calls the module
 * method directly, without the null check.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowFansListPresenterModule_ProvideFollowFansListContractViewFactory
    implements Factory<FollowFansListContract.View> {
  public final FollowFansListPresenterModule module;

  public FollowFansListPresenterModule_ProvideFollowFansListContractViewFactory(
      FollowFansListPresenterModule module) {
    this.module = module;
  }

  @Override
  public FollowFansListContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the given message
    // rather than pass null on.
    return Preconditions.checkNotNull(
        module.provideFollowFansListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowFansListContract.View> create(
      FollowFansListPresenterModule module) {
    return new FollowFansListPresenterModule_ProvideFollowFansListContractViewFactory(module);
  }

  /** Proxies {@link FollowFansListPresenterModule#provideFollowFansListContractView()}. */
  public static FollowFansListContract.View proxyProvideFollowFansListContractView(
      FollowFansListPresenterModule instance) {
    return instance.provideFollowFansListContractView();
  }
}
