/*
 * Injects a UsersActivity by passing it, with the UsersContainerPresenter provider, to
 * BaseActivity_MembersInjector.injectPresenter. DaggerUsersContainerComponent builds one instance
 * of this injector and reuses it on each inject call.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersActivity_MembersInjector implements MembersInjector<UsersActivity> {
  public final Provider<UsersContainerPresenter> presenterProvider;

  public UsersActivity_MembersInjector(Provider<UsersContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsersActivity> create(Provider<UsersContainerPresenter> presenterProvider) {
      return new UsersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsersActivity instance) {
    // A null activity fails here at once with NullPointerException, rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
