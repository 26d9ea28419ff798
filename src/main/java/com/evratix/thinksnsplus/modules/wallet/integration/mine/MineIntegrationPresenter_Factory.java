/*
 * Creates a MineIntegrationPresenter on each get. The constructor receives the view from
 * viewProvider, and then membersInjector fills the remaining fields.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineIntegrationPresenter_Factory implements Factory<MineIntegrationPresenter> {
    public final MembersInjector<MineIntegrationPresenter> membersInjector;
    public final Provider<MineIntegrationContract.View> viewProvider;

    public MineIntegrationPresenter_Factory(MembersInjector<MineIntegrationPresenter> membersInjector, Provider<MineIntegrationContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public MineIntegrationPresenter get() {
        // MembersInjectors.injectMembers returns the instance it was given, already injected.
        // Because field injection runs after the constructor, the constructor cannot use the
        // injected fields.
        return MembersInjectors.injectMembers(membersInjector, new MineIntegrationPresenter(viewProvider.get()));
    }

    /**
     * Stores both arguments unchecked. The component passes providers built in initialize.
     */
    public static Factory<MineIntegrationPresenter> create(MembersInjector<MineIntegrationPresenter> membersInjector, Provider<MineIntegrationContract.View> viewProvider) {
        return new MineIntegrationPresenter_Factory(membersInjector, viewProvider);
    }
}
