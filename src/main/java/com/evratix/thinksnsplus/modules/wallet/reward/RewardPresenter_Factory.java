/*
 * Creates a new RewardPresenter on each get(): it takes the view from the view provider,
 * constructs the presenter, then runs the members injector on it.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
    public final MembersInjector<RewardPresenter> membersInjector;

    public final Provider<RewardContract.View> viewProvider;

    public RewardPresenter_Factory(MembersInjector<RewardPresenter> membersInjector, Provider<RewardContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public RewardPresenter get() {
        // The constructor runs before injection, so rewardRepository is still null inside
        // RewardPresenter's constructor.
        return MembersInjectors.injectMembers(membersInjector, new RewardPresenter(viewProvider.get()));
    }

    public static Factory<RewardPresenter> create(MembersInjector<RewardPresenter> membersInjector, Provider<RewardContract.View> viewProvider) {
        return new RewardPresenter_Factory(membersInjector, viewProvider);
    }
}
