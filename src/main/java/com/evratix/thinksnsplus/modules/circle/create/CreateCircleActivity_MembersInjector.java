/*
 * Injects CreateCircleActivity's presenter through the base activity helper, using the provider
 * given at creation.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCircleActivity_MembersInjector implements MembersInjector<CreateCircleActivity> {
    private final Provider<CreateCirclePresenter> mPresenterProvider;

    public CreateCircleActivity_MembersInjector(Provider<CreateCirclePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateCircleActivity> create(Provider<CreateCirclePresenter> mPresenterProvider) {
        return new CreateCircleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreateCircleActivity instance) {
        // A null activity fails at once, before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is taken from mPresenterProvider at injection time, so the activity holds
        // whatever the provider yields then.
        BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
    }
}
