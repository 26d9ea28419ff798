/*
 * Sets InvitedUsersFragment.presenter from a presenter provider. injectMembers rejects a null
 * fragment first, while the static injectPresenter performs the same assignment without that
 * check.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedUsersFragment_MembersInjector
    implements MembersInjector<InvitedUsersFragment> {
  public final Provider<InvitedUsersPresenter> presenterProvider;

  public InvitedUsersFragment_MembersInjector(Provider<InvitedUsersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InvitedUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() afresh, so the fragment holds whatever presenter the provider
    // yields at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InvitedUsersFragment> create(
      Provider<InvitedUsersPresenter> presenterProvider) {
    return new InvitedUsersFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      InvitedUsersFragment instance, Provider<InvitedUsersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
