/*
 * Sets the presenter of a MineIntegrationActivity through BaseActivity_MembersInjector instead of
 * assigning a field directly. The component creates this injector through create and calls
 * injectMembers from inject.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineIntegrationActivity_MembersInjector implements MembersInjector<MineIntegrationActivity> {
    public final Provider<MineIntegrationPresenter> presenterProvider;

    public MineIntegrationActivity_MembersInjector(Provider<MineIntegrationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineIntegrationActivity> create(Provider<MineIntegrationPresenter> presenterProvider) {
        return new MineIntegrationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineIntegrationActivity instance) {
        // A null activity throws before the provider is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed, not a presenter, so the base activity injector decides
        // when to call get.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
