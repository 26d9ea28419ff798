/*
 * Builds a new UsersCardPresenter on each get. It takes one view from viewProvider and passes it
 * to the constructor, then runs the members injector on the instance before returning it.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsersCardPresenter_Factory implements Factory<UsersCardPresenter> {
  public final MembersInjector<UsersCardPresenter> membersInjector;

  public final Provider<UsersCardrContract.View> viewProvider;

  public UsersCardPresenter_Factory(
      MembersInjector<UsersCardPresenter> membersInjector,
      Provider<UsersCardrContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersCardPresenter get() {
    // The presenter reaches callers only after injection, so code that receives it never sees the
    // injected fields unset.
    return MembersInjectors.injectMembers(
        membersInjector, new UsersCardPresenter(viewProvider.get()));
  }

  public static Factory<UsersCardPresenter> create(
      MembersInjector<UsersCardPresenter> membersInjector,
      Provider<UsersCardrContract.View> viewProvider) {
    return new UsersCardPresenter_Factory(membersInjector, viewProvider);
  }
}
