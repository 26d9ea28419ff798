/*
 * Builds a RechargePresenter for Dagger: each get() constructs a new presenter from the view
 * provider, then fills its injected fields through the members injector.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
    public final MembersInjector<RechargePresenter> membersInjector;

    public final Provider<RechargeContract.View> viewProvider;

    public RechargePresenter_Factory(MembersInjector<RechargePresenter> membersInjector, Provider<RechargeContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public RechargePresenter get() {
        // The constructor runs before injection, so billRepository and the other injected fields
        // are still unset inside RechargePresenter's constructor; injectMembers hands back the
        // same instance it was given.
        return MembersInjectors.injectMembers(membersInjector, new RechargePresenter(viewProvider.get()));
    }

    public static Factory<RechargePresenter> create(MembersInjector<RechargePresenter> membersInjector, Provider<RechargeContract.View> viewProvider) {
        return new RechargePresenter_Factory(membersInjector, viewProvider);
    }
}
