/*
 * Fills the fields of a MineIntegrationPresenter after it has been constructed. The application
 * and the injectMethods step come from the BasePresenter injector, the base dynamic repository
 * from the AppBasePresenter injector, and billRepository is set directly.
 * MineIntegrationPresenter_Factory calls it on every presenter it creates.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineIntegrationPresenter_MembersInjector implements MembersInjector<MineIntegrationPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<BillRepository> billRepositoryProvider;

    public MineIntegrationPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<BillRepository> billRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.billRepositoryProvider = billRepositoryProvider;
    }

    @Override
    public void injectMembers(MineIntegrationPresenter instance) {
        // A null presenter throws before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are set first, then the app-level repository, and last this class's
        // own billRepository.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The provider is called once per injection, and the result goes straight into the
        // presenter's field.
        instance.billRepository = billRepositoryProvider.get();
    }

    /**
     * The component calls this with the three providers from initialize.
     */
    public static MembersInjector<MineIntegrationPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<BillRepository> billRepositoryProvider) {
        return new MineIntegrationPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, billRepositoryProvider);
    }
}
