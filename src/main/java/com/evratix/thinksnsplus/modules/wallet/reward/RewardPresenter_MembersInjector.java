/*
 * Fills the injected fields of a constructed RewardPresenter. injectMembers applies the base
 * presenter injections first, then sets rewardRepository from its provider. injectRewardRepository
 * sets that one field alone.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    public final Provider<BaseRewardRepository> rewardRepositoryProvider;

    public RewardPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<BaseRewardRepository> rewardRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
    }

    public static MembersInjector<RewardPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<BaseRewardRepository> rewardRepositoryProvider) {
        return new RewardPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, rewardRepositoryProvider);
    }

    @Override
    public void injectMembers(RewardPresenter instance) {
        // A null presenter fails with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass order: BasePresenter's application and method injection run first, then
        // AppBasePresenter's dynamic repository, then this class's own field.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        // Written directly, so rewardRepository must stay visible to this package.
        instance.rewardRepository = rewardRepositoryProvider.get();
    }

    /**
     * Asks the provider afresh on every call and skips the inherited injections.
     */
    public static void injectRewardRepository(RewardPresenter instance, Provider<BaseRewardRepository> rewardRepositoryProvider) {
        instance.rewardRepository = rewardRepositoryProvider.get();
    }
}
