/*
 * Gives a RewardActivity its presenter: injectMembers rejects a null activity, then sets the
 * presenter through BaseActivity's injector from the provider.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
    public final Provider<RewardPresenter> presenterProvider;

    public RewardActivity_MembersInjector(Provider<RewardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RewardActivity> create(Provider<RewardPresenter> presenterProvider) {
        return new RewardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RewardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call; as wired by DaggerRewardComponent, it yields a
        // newly built RewardPresenter each time.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
