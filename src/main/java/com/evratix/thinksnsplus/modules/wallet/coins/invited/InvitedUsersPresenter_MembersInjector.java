/*
 * Injects the dependencies an InvitedUsersPresenter inherits. The Application and
 * BaseDynamicRepository come from two providers, and the work is split between the BasePresenter
 * and AppBasePresenter injectors, following the class hierarchy. create() only pairs the providers
 * with a new injector.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedUsersPresenter_MembersInjector implements MembersInjector<InvitedUsersPresenter> {
    /**
     * Read by the BasePresenter injector when setting the application.
     */
    public final Provider<Application> applicationProvider;
    /**
     * Read by the AppBasePresenter injector when setting the repository.
     */
    public final Provider<BaseDynamicRepository> repositoryProvider;

    public InvitedUsersPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                 Provider<BaseDynamicRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(InvitedUsersPresenter instance) {
        // A null target fails at once, before any of the three injection steps runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BasePresenter-level steps come first: the application is set, then injectMethods runs,
        // and only then is the AppBasePresenter repository set.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // injectMethods receives no provider, so it works from the instance alone.
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    }

    public static MembersInjector<InvitedUsersPresenter> create(Provider<Application> applicationProvider,
                                                                Provider<BaseDynamicRepository> repositoryProvider) {
        return new InvitedUsersPresenter_MembersInjector(applicationProvider, repositoryProvider);
    }
}
