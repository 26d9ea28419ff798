/*
 * Lets the dependency graph request the nearby-list view through a Factory that wraps a
 * FindSomeOneNearbyListPresenterModule. Each get call asks the module again rather than storing
 * the view, create is the static way to build the factory, and proxyProvideView calls the module
 * directly without going through the factory.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSomeOneNearbyListPresenterModule_ProvideViewFactory implements Factory<FindSomeOneNearbyListContract.View> {
  public final FindSomeOneNearbyListPresenterModule module;

  public FindSomeOneNearbyListPresenterModule_ProvideViewFactory(
      FindSomeOneNearbyListPresenterModule module) {
    this.module = module;
  }

  @Override
  public FindSomeOneNearbyListContract.View get() {
    // provideView is not marked @Nullable, so a null view fails right here with a
    // NullPointerException. For example, a module built with a null view throws as soon as a
    // presenter is first requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSomeOneNearbyListContract.View> create(
      FindSomeOneNearbyListPresenterModule module) {
    return new FindSomeOneNearbyListPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link FindSomeOneNearbyListPresenterModule#provideView()}. */
  public static FindSomeOneNearbyListContract.View proxyProvideView(
      FindSomeOneNearbyListPresenterModule instance) {
    return instance.provideView();
  }
}
