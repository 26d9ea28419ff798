/*
 * Creates ReportPresenter instances on demand: each get builds a new presenter around the current
 * view and then runs the members injector on it.
 */
package com.evratix.thinksnsplus.modules.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
    public final MembersInjector<ReportPresenter> membersInjector;
    public final Provider<ReportContract.View> viewProvider;

    public ReportPresenter_Factory(
            MembersInjector<ReportPresenter> membersInjector,
            Provider<ReportContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ReportPresenter get() {
        // The view is fetched first because it is a constructor argument; the repository fields
        // are filled only after construction, by injectMembers, which returns the same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new ReportPresenter(viewProvider.get()));
    }

    public static Factory<ReportPresenter> create(
            MembersInjector<ReportPresenter> membersInjector,
            Provider<ReportContract.View> viewProvider) {
        return new ReportPresenter_Factory(membersInjector, viewProvider);
    }
}
