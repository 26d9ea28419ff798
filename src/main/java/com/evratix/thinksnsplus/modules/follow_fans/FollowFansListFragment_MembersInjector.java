/*
 * Sets FollowFansListFragment's presenter field from its provider; the component passes a
 * DoubleCheck provider, so repeated injection gives the same presenter.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFansListFragment_MembersInjector implements MembersInjector<FollowFansListFragment> {
  private final Provider<FollowFansListPresenter> mFollowFansListPresenterProvider;

  public FollowFansListFragment_MembersInjector(Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
    this.mFollowFansListPresenterProvider = mFollowFansListPresenterProvider;
  }

  public static MembersInjector<FollowFansListFragment> create(Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
    return new FollowFansListFragment_MembersInjector(mFollowFansListPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFansListFragment instance) {
    // Injecting into null fails at once with a NullPointerException naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at injection time, not when the injector is made.
    instance.mFollowFansListPresenter = mFollowFansListPresenterProvider.get();
  }
}
