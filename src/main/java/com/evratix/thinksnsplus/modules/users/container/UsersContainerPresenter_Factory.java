/*
 * Creates UsersContainerPresenter objects. Each get builds a new presenter around a view from
 * viewProvider, then runs the members injector on it before returning it, so the presenter is
 * complete by the time the caller receives it.
 */
package com.evratix.thinksnsplus.modules.users.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsersContainerPresenter_Factory implements Factory<UsersContainerPresenter> {
  public final MembersInjector<UsersContainerPresenter> membersInjector;

  public final Provider<UsersContainerContract.View> viewProvider;

  public UsersContainerPresenter_Factory(
      MembersInjector<UsersContainerPresenter> membersInjector,
      Provider<UsersContainerContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersContainerPresenter get() {
    // Constructor injection has to come first, because field injection needs an instance that
    // already exists.
    return MembersInjectors.injectMembers(
        membersInjector, new UsersContainerPresenter(viewProvider.get()));
  }

  public static Factory<UsersContainerPresenter> create(
      MembersInjector<UsersContainerPresenter> membersInjector,
      Provider<UsersContainerContract.View> viewProvider) {
    return new UsersContainerPresenter_Factory(membersInjector, viewProvider);
  }
}
