/*
 * Fills the inherited members of a constructed UserRulePresenter: the Application, the base
 * presenter's method injection and the BaseDynamicRepository, each through the shared
 * BasePresenter or AppBasePresenter helpers.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRulePresenter_MembersInjector implements MembersInjector<UserRulePresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> repositoryProvider;

    public UserRulePresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<UserRulePresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new UserRulePresenter_MembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(UserRulePresenter instance) {
        // A null presenter fails with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are handed to the helpers only here, when a presenter is injected, not
        // when the component wires its graph.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    }

}
