/*
 * Injects an IntegrationRechargeActivity by passing the presenter provider, not a presenter that
 * is already built, to BaseActivity_MembersInjector.injectPresenter, which decides when get() is
 * called.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationRechargeActivity_MembersInjector
        implements MembersInjector<IntegrationRechargeActivity> {
    private final Provider<IntegrationRechargePresenter> presenterProvider;

    public IntegrationRechargeActivity_MembersInjector(
            Provider<IntegrationRechargePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IntegrationRechargeActivity> create(
            Provider<IntegrationRechargePresenter> presenterProvider) {
        return new IntegrationRechargeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IntegrationRechargeActivity instance) {
        // This check runs before the provider is used, so a null activity never causes a presenter
        // to be assembled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
