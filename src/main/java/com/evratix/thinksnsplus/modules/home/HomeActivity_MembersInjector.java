/*
 * Injects a HomeActivity by passing it and the presenter provider to the base activity injector.
 * The component wraps that provider in DoubleCheck, so any presenter obtained through it is the
 * component's single cached one.
 */
package com.evratix.thinksnsplus.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector
        implements MembersInjector<HomeActivity> {
    private final Provider<HomePresenter> presenterProvider;

    public HomeActivity_MembersInjector(
            Provider<HomePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeActivity> create(
            Provider<HomePresenter> presenterProvider) {
        return new HomeActivity_MembersInjector(
                presenterProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // A null activity fails with a NullPointerException before the provider is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.evratix.common.base.BaseActivity_MembersInjector.injectPresenter(
                instance, presenterProvider
        );
    }
}
