/*
 * Creates an ActivitiesDetailPresenter from the view provider's current view, runs the members
 * injector on it, and returns the filled presenter.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitiesDetailPresenter_Factory implements Factory<ActivitiesDetailPresenter> {
    public final MembersInjector<ActivitiesDetailPresenter> membersInjector;
    public final Provider<ActivitiesDetailContract.View> viewProvider;

    public ActivitiesDetailPresenter_Factory(MembersInjector<ActivitiesDetailPresenter> membersInjector, Provider<ActivitiesDetailContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<ActivitiesDetailPresenter> create(MembersInjector<ActivitiesDetailPresenter> injector, Provider<ActivitiesDetailContract.View> provider) {
        return new ActivitiesDetailPresenter_Factory(injector, provider);
    }

    @Override
    public ActivitiesDetailPresenter get() {
        // The detail component wraps this factory in DoubleCheck, so this runs at most once per
        // component instance and later calls receive the cached presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new ActivitiesDetailPresenter(this.viewProvider.get()));
    }
}
