/*
 * Creates an IntegrationRechargePresenter in two steps: the view goes through the constructor,
 * then a members injector sets the presenter's other fields on that same object before it is
 * returned.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationRechargePresenter_Factory
        implements Factory<IntegrationRechargePresenter> {
    /**
     * Sets the fields that the constructor does not take; in the component it comes from
     * IntegrationRechargePresenter_MembersInjector.
     */
    private final MembersInjector<IntegrationRechargePresenter> membersInjector;

    /**
     * Asked exactly once per get(), immediately before the constructor runs.
     */
    private final Provider<IntegrationRechargeContract.View> viewProvider;

    public IntegrationRechargePresenter_Factory(
            MembersInjector<IntegrationRechargePresenter> membersInjector,
            Provider<IntegrationRechargeContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<IntegrationRechargePresenter> create(
            MembersInjector<IntegrationRechargePresenter> membersInjector,
            Provider<IntegrationRechargeContract.View> viewProvider) {
        return new IntegrationRechargePresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public IntegrationRechargePresenter get() {
        // Every get() builds a new presenter: the view is fetched, the constructor runs, then the
        // injector runs on that instance, and MembersInjectors.injectMembers returns that same
        // instance, so the caller never sees a presenter whose fields are not yet set.
        return MembersInjectors.injectMembers(
                membersInjector, new IntegrationRechargePresenter(viewProvider.get()));
    }
}
