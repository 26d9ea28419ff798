/*
 * Sets an InfoDetailPresenter's injected members from three providers. The Application and the
 * BaseDynamicRepository go through the shared base-presenter injectors, and the InfoRepository is
 * written straight to the infoRepository field. The presenter factory calls injectMembers
 * immediately after constructing the presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDetailPresenter_MembersInjector
        implements MembersInjector<InfoDetailPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<InfoRepository> infoRepositoryProvider;

    public InfoDetailPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<InfoRepository> infoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
    }

    @Override
    public void injectMembers(InfoDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The steps run as Application, injectMethods, dynamic repository, infoRepository.
        // injectMethods therefore runs before either repository has been injected.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Each call takes a fresh get() from the repository provider. Sharing of one
        // InfoRepository depends on that provider, which the components shown pass without
        // DoubleCheck.
        instance.infoRepository = infoRepositoryProvider.get();
    }

    public static MembersInjector<InfoDetailPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<InfoRepository> infoRepositoryProvider) {
        return new InfoDetailPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, infoRepositoryProvider);
    }
}
