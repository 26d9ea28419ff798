/*
 * Builds an InitPasswordPresenter on each get: it pulls the view from its provider, passes it to
 * the constructor, and then hands the new object to the members injector so the application and
 * repository fields are filled before the caller receives it.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InitPasswordPresenter_Factory implements Factory<InitPasswordPresenter> {
  public final MembersInjector<InitPasswordPresenter> membersInjector;

  public final Provider<InitPasswordContract.View> rootViewProvider;

  public InitPasswordPresenter_Factory(
      MembersInjector<InitPasswordPresenter> membersInjector,
      Provider<InitPasswordContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InitPasswordPresenter get() {
    // Constructor injection runs before field injection, so fields set by the injector are not yet
    // assigned while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new InitPasswordPresenter(rootViewProvider.get()));
  }

  public static Factory<InitPasswordPresenter> create(
      MembersInjector<InitPasswordPresenter> membersInjector,
      Provider<InitPasswordContract.View> rootViewProvider) {
    return new InitPasswordPresenter_Factory(membersInjector, rootViewProvider);
  }
}
