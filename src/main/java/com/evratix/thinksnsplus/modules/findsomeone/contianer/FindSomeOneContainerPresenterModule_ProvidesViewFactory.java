/*
 * Wraps FindSomeOneContainerPresenterModule.provideView as a Factory whose get rejects a null view
 * with NullPointerException. The component calls create to feed the view to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSomeOneContainerPresenterModule_ProvidesViewFactory
    implements Factory<FindSomeOneContainerContract.View> {
  public final FindSomeOneContainerPresenterModule module;

  public FindSomeOneContainerPresenterModule_ProvidesViewFactory(
      FindSomeOneContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public FindSomeOneContainerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSomeOneContainerContract.View> create(
      FindSomeOneContainerPresenterModule module) {
    return new FindSomeOneContainerPresenterModule_ProvidesViewFactory(module);
  }

  /**
   * Skips the null check in get and returns whatever provideView returns.
   */
  public static FindSomeOneContainerContract.View proxyProvideView(FindSomeOneContainerPresenterModule instance) {
    return instance.provideView();
  }
}
