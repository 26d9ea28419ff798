/*
 * Gives a UsersCardFragment its presenter by calling the provider once per injection and assigning
 * the result directly to the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersCardFragment_MembersInjector implements MembersInjector<UsersCardFragment> {
  public final Provider<UsersCardPresenter> presenterProvider;

  public UsersCardFragment_MembersInjector(Provider<UsersCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsersCardFragment> create(
      Provider<UsersCardPresenter> presenterProvider) {
      return new UsersCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsersCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the provider from DaggerUsersCardComponent, each injection yields a separate presenter,
    // because UsersCardPresenter_Factory constructs a new one on every get.
    instance.presenter = presenterProvider.get();
  }
}
