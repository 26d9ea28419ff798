/*
 * Injects a ReportActivity by giving the presenter provider to the base-activity helper; in the
 * report component that provider is uncached, so each value it yields is a freshly built
 * ReportPresenter.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector
        implements MembersInjector<ReportActivity> {
    public final Provider<ReportPresenter> presenterProvider;

    public ReportActivity_MembersInjector(
            Provider<ReportPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReportActivity> create(
            Provider<ReportPresenter> presenterProvider) {
        return new ReportActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReportActivity instance) {
        // A null activity is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }

}
