/*
 * Fills the fields of an IntegrationDetailPresenter after it has been constructed. The application
 * and the injectMethods step come from the BasePresenter injector, the base dynamic repository
 * from the AppBasePresenter injector, and billRepository is set directly.
 * IntegrationDetailPresenter_Factory calls it on each presenter it creates.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationDetailPresenter_MembersInjector implements MembersInjector<IntegrationDetailPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<BillRepository> billRepositoryProvider;

    public IntegrationDetailPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<BillRepository> billRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.billRepositoryProvider = billRepositoryProvider;
    }

    @Override
    public void injectMembers(IntegrationDetailPresenter instance) {
        // A null presenter throws here before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class members go first: the application, then the injectMethods step. After
        // that come the app-level repository and then this class's own billRepository field.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The provider is called once per injection, and the result is stored directly in the
        // presenter's field.
        instance.billRepository = billRepositoryProvider.get();
    }

    /**
     * The component calls this with the three providers that initialize built.
     */
    public static MembersInjector<IntegrationDetailPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<BillRepository> billRepositoryProvider) {
        return new IntegrationDetailPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, billRepositoryProvider);
    }
}
