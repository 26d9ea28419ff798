/*
 * Assigns the presenter field of an IntegrationDetailListFragment from a presenter provider. The
 * component creates this injector through create and calls injectMembers from its inject method.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationDetailListFragment_MembersInjector implements MembersInjector<IntegrationDetailListFragment> {
    public final Provider<IntegrationDetailPresenter> presenterProvider;

    public IntegrationDetailListFragment_MembersInjector(Provider<IntegrationDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IntegrationDetailListFragment> create(Provider<IntegrationDetailPresenter> presenterProvider) {
        return new IntegrationDetailListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IntegrationDetailListFragment instance) {
        // A null fragment fails here, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so injecting a second fragment asks
        // presenterProvider for another presenter.
        instance.presenter = presenterProvider.get();
    }
}
