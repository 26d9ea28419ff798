/*
 * Puts a RewardListPresenter into a RewardListActivity by handing the presenter provider to
 * BaseActivity_MembersInjector.injectPresenter. Each injection therefore draws its presenter from
 * whatever provider this injector was created with.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardListActivity_MembersInjector
    implements MembersInjector<RewardListActivity> {
  public final Provider<RewardListPresenter> rewardListPresenterProvider;

  public RewardListActivity_MembersInjector(
      Provider<RewardListPresenter> rewardListPresenterProvider) {
    this.rewardListPresenterProvider = rewardListPresenterProvider;
  }

  public static MembersInjector<RewardListActivity> create(
      Provider<RewardListPresenter> rewardListPresenterProvider) {
    return new RewardListActivity_MembersInjector(rewardListPresenterProvider);
  }

  @Override
  public void injectMembers(RewardListActivity instance) {
    // A null activity is refused with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, rewardListPresenterProvider);
  }

}
