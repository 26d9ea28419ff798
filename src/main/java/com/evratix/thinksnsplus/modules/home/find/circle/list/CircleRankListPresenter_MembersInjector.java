/*
 * Fills the injectable members of a CircleRankListPresenter after it has been constructed. The
 * application, dynamic repository and reward repository are read from their providers at injection
 * time, and the base-class members are set before the presenter's own field.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleRankListPresenter_MembersInjector implements MembersInjector<CircleRankListPresenter> {
  public final Provider<Application> application;
  public final Provider<BaseDynamicRepository> dynamicRepository;
  public final Provider<BaseRewardRepository> rewardRepository;

  public CircleRankListPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> dynamicRepository,
      Provider<BaseRewardRepository> rewardRepository) {
    this.application = application;
    this.dynamicRepository = dynamicRepository;
    this.rewardRepository = rewardRepository;
  }

  @Override
  public void injectMembers(CircleRankListPresenter instance) {
    // A null presenter fails fast with a NullPointerException here instead of failing on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base members come first: the application is set, then method injection on the base
      // presenter runs, then the dynamic repository is set. The presenter's own reward repository
      // is assigned last.
      BasePresenter_MembersInjector.injectApplication(instance, application);
      BasePresenter_MembersInjector.injectMethods(instance);
      AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepository);
      instance.mRewardRepository = rewardRepository.get();
    }
  }

  public static MembersInjector<CircleRankListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> dynamicRepository,
      Provider<BaseRewardRepository> rewardRepository) {
    return new CircleRankListPresenter_MembersInjector(application, dynamicRepository, rewardRepository);
  }

  /**
   * Sets only the reward repository and does not check the instance for null. Each call asks the
   * provider again, so an unscoped provider yields a new repository.
   */
  public static void injectRewardRepository(
      CircleRankListPresenter instance, Provider<BaseRewardRepository> rewardRepository) {
    instance.mRewardRepository = rewardRepository.get();
  }
}
