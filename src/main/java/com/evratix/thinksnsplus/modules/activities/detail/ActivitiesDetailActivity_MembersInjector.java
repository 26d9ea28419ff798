/*
 * Fills an ActivitiesDetailActivity's presenter through the shared BaseActivity injection helper,
 * using the presenter provider that the detail component passes in. In that component the provider
 * is cached, so activities injected by one component instance share a presenter.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesDetailActivity_MembersInjector
        implements MembersInjector<ActivitiesDetailActivity> {
    public final Provider<ActivitiesDetailPresenter> presenterProvider;

    public ActivitiesDetailActivity_MembersInjector(Provider<ActivitiesDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivitiesDetailActivity> create(Provider<ActivitiesDetailPresenter> provider) {
        return new ActivitiesDetailActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ActivitiesDetailActivity activity) {
        // Null targets fail fast before the provider is used.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(activity, this.presenterProvider);
        }
    }
}
