/*
 * Creates RewardListPresenter instances. Each get() builds a new presenter with the view taken
 * from viewProvider, then runs the members injector on it before returning it. Fields marked
 * @Inject, such as baseRewardRepository, are therefore filled only after the constructor finishes,
 * and every call yields a separate presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardListPresenter_Factory implements Factory<RewardListPresenter> {
  public final MembersInjector<RewardListPresenter> membersInjector;

  public final Provider<RewardListContract.View> viewProvider;

  public RewardListPresenter_Factory(
      MembersInjector<RewardListPresenter> membersInjector,
      Provider<RewardListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public RewardListPresenter get() {
    // The view is fetched once per call, and injection runs on the new instance before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new RewardListPresenter(viewProvider.get()));
  }

  public static Factory<RewardListPresenter> create(
      MembersInjector<RewardListPresenter> membersInjector,
      Provider<RewardListContract.View> viewProvider) {
    return new RewardListPresenter_Factory(membersInjector, viewProvider);
  }
}
