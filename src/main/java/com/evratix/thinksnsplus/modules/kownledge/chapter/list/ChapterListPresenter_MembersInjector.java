/*
 * Completes an already constructed ChapterListPresenter by filling the members it inherits and the
 * one it declares. Injection runs from the top of the class hierarchy down. It sets the base
 * presenter's Application and runs its injected methods, then sets the app-level base presenter's
 * BaseDynamicRepository, and sets the presenter's own KownledgeRepository last. The three
 * providers are stored when the injector is created and are queried again on every injectMembers
 * call.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListPresenter_MembersInjector
        implements MembersInjector<ChapterListPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

    public ChapterListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<KownledgeRepository> kownledgeRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    }

    public static MembersInjector<ChapterListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<KownledgeRepository> kownledgeRepositoryProvider) {
        return new ChapterListPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, kownledgeRepositoryProvider);
    }

    @Override
    public void injectMembers(ChapterListPresenter instance) {
        // A null presenter fails fast with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Runs after the Application field is set, which matches Dagger's rule that injected
        // methods run after injected fields, so such a method may read it.
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        // The subclass's own field is written last, after every superclass member is in place.
        instance.kownledgeRepository = kownledgeRepositoryProvider.get();
    }
}
