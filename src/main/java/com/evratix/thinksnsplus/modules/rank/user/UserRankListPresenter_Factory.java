/*
 * Makes a UserRankListPresenter on every get call. The view comes from the provider and is passed
 * to the constructor. The members injector then fills the inherited application and repository
 * fields, so the factory never returns a half-filled presenter.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRankListPresenter_Factory implements Factory<UserRankListPresenter> {
  private final MembersInjector<UserRankListPresenter> userRankListPresenterMembersInjector;
  private final Provider<UserRankListContract.View> rootViewProvider;

  public UserRankListPresenter_Factory(MembersInjector<UserRankListPresenter> userRankListPresenterMembersInjector,
      Provider<UserRankListContract.View> rootViewProvider) {
    this.userRankListPresenterMembersInjector = userRankListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public UserRankListPresenter get() {
    // The constructor runs before member injection, so code in the constructor cannot use the
    // application or repository fields yet. Every call builds a new instance; any sharing has to
    // happen outside this factory.
    return MembersInjectors.injectMembers(userRankListPresenterMembersInjector, new UserRankListPresenter(rootViewProvider.get()));
  }

  public static Factory<UserRankListPresenter> create(MembersInjector<UserRankListPresenter> userRankListPresenterMembersInjector,
      Provider<UserRankListContract.View> rootViewProvider) {
    return new UserRankListPresenter_Factory(userRankListPresenterMembersInjector, rootViewProvider);
  }
}
