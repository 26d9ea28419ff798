/*
 * Performs the post-construction injection of CircleDetailPresenter. It sets the application from
 * its provider, runs BasePresenter_MembersInjector.injectMethods, and sets the dynamic repository
 * through AppBasePresenter_MembersInjector.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailPresenter_MembersInjector
        implements MembersInjector<CircleDetailPresenter> {
    /**
     * Both providers are handed on unchanged to the base-class injectors in injectMembers.
     */
    public final Provider<Application> application;
    public final Provider<BaseDynamicRepository> dynamicRepository;

    public CircleDetailPresenter_MembersInjector(Provider<Application> application,
                                                 Provider<BaseDynamicRepository> dynamicRepository) {
        this.application = application;
        this.dynamicRepository = dynamicRepository;
    }

    public static MembersInjector<CircleDetailPresenter> create(
            Provider<Application> application, Provider<BaseDynamicRepository> dynamicRepository) {
        return new CircleDetailPresenter_MembersInjector(application, dynamicRepository);
    }

    @Override
    public void injectMembers(CircleDetailPresenter instance) {
        // A null presenter fails here with NullPointerException before any injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The steps run in this order: the application, then injectMethods, then the dynamic
        // repository. So injectMethods runs after the application is set but before the dynamic
        // repository is.
        BasePresenter_MembersInjector.injectApplication(instance, application);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepository );
    }
}
