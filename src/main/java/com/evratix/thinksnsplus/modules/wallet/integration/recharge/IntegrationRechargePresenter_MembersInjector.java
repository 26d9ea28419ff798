/*
 * Sets an IntegrationRechargePresenter's fields after construction. Its four providers are stored
 * unchanged, and on each injectMembers call it fills the base presenter's members first, then the
 * app-level repository, then the presenter's own billRepository and userInfoRepository. The
 * presenter class itself does none of this assignment; it only supplies fields that this injector
 * can reach.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationRechargePresenter_MembersInjector
        implements MembersInjector<IntegrationRechargePresenter> {
    /**
     * Used only for the BasePresenter part of the injection.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Handed to AppBasePresenter_MembersInjector, not assigned directly.
     */
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    /**
     * Read once per injectMembers call and stored in the presenter's billRepository field.
     */
    private final Provider<BillRepository> billRepositoryProvider;

    /**
     * Read once per injectMembers call and stored in the presenter's userInfoRepository field; in
     * the component, each read assembles a new UserInfoRepository with its own AuthRepository.
     */
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public IntegrationRechargePresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<BillRepository> billRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.billRepositoryProvider = billRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<IntegrationRechargePresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<BillRepository> billRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new IntegrationRechargePresenter_MembersInjector(
                applicationProvider,
                baseDynamicRepositoryProvider,
                billRepositoryProvider,
                userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(IntegrationRechargePresenter instance) {
        // Throws before any provider is read, so a null instance never triggers repository
        // construction.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members come first: the Application is set, then injectMethods runs, so
        // anything it triggers sees the Application but not yet the three repositories set below.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        // The app-level base presenter's repository is set through its own injector before the
        // presenter's own fields.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Direct assignment, so these fields must be visible from this package; each provider's
        // get() result is stored without being checked for null.
        instance.billRepository = billRepositoryProvider.get();
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }
}
