/*
 * Fills the injected fields of a RechargePresenter after it is constructed. injectMembers first
 * applies the inherited injections of the base presenter classes. It then reads the
 * background-task DAO and the bill repository from their providers and writes them into the
 * presenter's fields. Each provider is asked once per injectMembers call, so whether the presenter
 * shares those objects depends on what the providers hand out.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargePresenter_MembersInjector implements MembersInjector<RechargePresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    public final Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundTaskProvider;

    public final Provider<BillRepository> billRepositoryProvider;

    public RechargePresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundTaskProvider, Provider<BillRepository> billRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.backgroundTaskProvider = backgroundTaskProvider;
        this.billRepositoryProvider = billRepositoryProvider;
    }

    public static MembersInjector<RechargePresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundTaskProvider, Provider<BillRepository> billRepositoryProvider) {
        return new RechargePresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, backgroundTaskProvider, billRepositoryProvider);
    }

    @Override
    public void injectMembers(RechargePresenter instance) {
        // A null presenter fails fast with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass first: BasePresenter's application and method injection run, then
        // AppBasePresenter's dynamic repository, and this class's own two fields come last.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        // These fields are assigned directly, so they must stay visible to this package; making
        // them private would stop this class compiling.
        instance.backgroundRequestTaskBeanGreenDao = backgroundTaskProvider.get();
        instance.billRepository = billRepositoryProvider.get();
    }

    /**
     * Sets only the background-task DAO field, skipping the inherited injections, and asks the
     * provider afresh on every call.
     */
    public static void injectBackgroundTask(RechargePresenter instance, Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundTaskProvider) {
        instance.backgroundRequestTaskBeanGreenDao = backgroundTaskProvider.get();
    }

    public static void injectBillRepository(RechargePresenter instance, Provider<BillRepository> billRepositoryProvider) {
        instance.billRepository = billRepositoryProvider.get();
    }
}
