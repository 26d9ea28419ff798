/*
 * Creates an IntegrationDetailPresenter in two steps on each get. The constructor first receives
 * the view from viewProvider, and then membersInjector fills the presenter's remaining fields.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationDetailPresenter_Factory implements Factory<IntegrationDetailPresenter> {
    public final MembersInjector<IntegrationDetailPresenter> membersInjector;
    public final Provider<IntegrationDetailContract.View> viewProvider;

    public IntegrationDetailPresenter_Factory(MembersInjector<IntegrationDetailPresenter> membersInjector, Provider<IntegrationDetailContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public IntegrationDetailPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance, with its application and repositories already set. Field injection runs
        // only after the constructor returns, so the constructor cannot see those fields.
        return MembersInjectors.injectMembers(membersInjector, new IntegrationDetailPresenter(viewProvider.get()));
    }

    /**
     * Stores both arguments unchecked. The component passes the providers it built in initialize.
     */
    public static Factory<IntegrationDetailPresenter> create(MembersInjector<IntegrationDetailPresenter> membersInjector, Provider<IntegrationDetailContract.View> viewProvider) {
        return new IntegrationDetailPresenter_Factory(membersInjector, viewProvider);
    }
}
