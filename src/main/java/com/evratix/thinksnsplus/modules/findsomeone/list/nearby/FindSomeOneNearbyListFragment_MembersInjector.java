/*
 * Injects the presenter into FindSomeOneNearbyListFragment by setting its presenter field from a
 * provider. In the component above, that provider is memoized, so every injected fragment gets the
 * same instance.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneNearbyListFragment_MembersInjector
        implements MembersInjector<FindSomeOneNearbyListFragment> {
    public final Provider<FindSomeOneNearbyListPresenter> presenterProvider;

  public FindSomeOneNearbyListFragment_MembersInjector(
      Provider<FindSomeOneNearbyListPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<FindSomeOneNearbyListFragment> create(
      Provider<FindSomeOneNearbyListPresenter> presenterProvider) {
    return new FindSomeOneNearbyListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindSomeOneNearbyListFragment instance) {
    // A null fragment throws NullPointerException; injectPresenter below skips this check and
    // calls get() directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // get() runs on every injection, so the provider's own scoping decides whether the instance
      // is shared.
      instance.presenter = presenterProvider.get();
    }

  public static void injectPresenter(
          FindSomeOneNearbyListFragment instance,
          Provider<FindSomeOneNearbyListPresenter> presenterProvider) {
      instance.presenter = presenterProvider.get();
    }
}
