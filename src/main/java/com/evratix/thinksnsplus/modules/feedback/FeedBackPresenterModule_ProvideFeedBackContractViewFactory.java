/*
 * Adapts FeedBackPresenterModule.provideView to a Factory whose get rejects a null view. The
 * component calls create to build the view provider for the presenter factory.
 */
package com.evratix.thinksnsplus.modules.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackPresenterModule_ProvideFeedBackContractViewFactory
    implements Factory<FeedBackContract.View> {
  public final FeedBackPresenterModule module;

  public FeedBackPresenterModule_ProvideFeedBackContractViewFactory(
      FeedBackPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedBackContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackContract.View> create(FeedBackPresenterModule module) {
    return new FeedBackPresenterModule_ProvideFeedBackContractViewFactory(module);
  }

  /**
   * Calls provideView directly, without the null check that get applies.
   */
  public static FeedBackContract.View proxyProvideView(FeedBackPresenterModule instance) {
    return instance.provideView();
  }
}
