/*
 * Builds a MinePresenter whenever one is asked for. The view comes from the provider passed in,
 * and member injection then fills in the rest.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.View> rootViewProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> rootViewProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MinePresenter get() {
    // The constructor runs first, so the view is in place before member injection sets the
    // application and the repository. Each get() makes a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(rootViewProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> rootViewProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, rootViewProvider);
  }
}
