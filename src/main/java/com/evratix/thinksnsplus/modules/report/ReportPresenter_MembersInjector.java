/*
 * Fills a constructed ReportPresenter in two stages: first the inherited members through the
 * shared BasePresenter and AppBasePresenter helpers, then the presenter's own reportRepository
 * field. reportRepository is taken from its provider at injection time rather than when the
 * component is built.
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<ReportRepository> reportRepositoryProvider;

    public ReportPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ReportRepository> reportRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
    }

    public static MembersInjector<ReportPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ReportRepository> reportRepositoryProvider) {
        return new ReportPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, reportRepositoryProvider);
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        // A null presenter fails with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base helpers run before the presenter's own field is set, so reportRepository is
        // still unset while any of these steps runs.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Assigned directly because the field is public; get is called once per injection, and the
        // presenter keeps whatever instance the provider returned at that moment.
        instance.reportRepository = reportRepositoryProvider.get();
    }

    /**
     * Sets only reportRepository from the given provider, without the null check or the base-class
     * steps of injectMembers.
     */
    public static void injectRepository(ReportPresenter instance, Provider<ReportRepository> repositoryProvider) {
        instance.reportRepository = repositoryProvider.get();
    }

}
