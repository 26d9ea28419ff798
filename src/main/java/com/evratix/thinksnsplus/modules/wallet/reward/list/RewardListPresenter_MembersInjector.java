/*
 * Dagger members injector for RewardListPresenter. It holds providers for the application, the
 * dynamic repository and the reward repository. injectMembers fills the presenter's inherited
 * fields through the base injectors, then sets its own baseRewardRepository field.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardListPresenter_MembersInjector implements MembersInjector<RewardListPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<BaseRewardRepository> baseRewardRepositoryProvider;

  public RewardListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<BaseRewardRepository> baseRewardRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.baseRewardRepositoryProvider = baseRewardRepositoryProvider;
  }

  public static MembersInjector<RewardListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<BaseRewardRepository> baseRewardRepositoryProvider) {
    return new RewardListPresenter_MembersInjector(
        mContextProvider, mRepositoryProvider, baseRewardRepositoryProvider);
  }

  @Override
  public void injectMembers(RewardListPresenter instance) {
    // A null presenter is refused at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first: the application from BasePresenter, then its injected methods,
    // then the dynamic repository from AppBasePresenter.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    // The provider is asked again on each injection, so how long the repository lives depends on
    // how that provider is scoped.
    instance.baseRewardRepository = baseRewardRepositoryProvider.get();
  }
}
