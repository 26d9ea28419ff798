/*
 * Builds a FollowFansListPresenter by taking the view from viewProvider for the constructor, then
 * passing the new object through membersInjector so its fields are filled before it is returned.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowFansListPresenter_Factory
    implements Factory<FollowFansListPresenter> {
  public final MembersInjector<FollowFansListPresenter> membersInjector;

  public final Provider<FollowFansListContract.View> viewProvider;

  public FollowFansListPresenter_Factory(
      MembersInjector<FollowFansListPresenter> membersInjector,
      Provider<FollowFansListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public FollowFansListPresenter get() {
    // Construction comes first and field injection second, so the presenter's constructor runs
    // before any injected field is set; each get() call yields a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowFansListPresenter(viewProvider.get()));
  }

  public static Factory<FollowFansListPresenter> create(
      MembersInjector<FollowFansListPresenter> membersInjector,
      Provider<FollowFansListContract.View> viewProvider) {
    return new FollowFansListPresenter_Factory(membersInjector, viewProvider);
  }
}
