/*
 * Sets the dependencies of a ChooseAudioListPresenter after its constructor has run: the
 * application and the BaseDynamicRepository, fetched from their providers on each injectMembers
 * call. Unlike the editor presenter's injector it holds no upload repository, so only the
 * BasePresenter and AppBasePresenter steps apply.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAudioListPresenter_MembersInjector implements MembersInjector<ChooseAudioListPresenter> {
  @SuppressWarnings("NullableProblems")
  public final Provider<Application> applicationProvider;

@SuppressWarnings("NullableProblems")
  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

public ChooseAudioListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public void injectMembers(ChooseAudioListPresenter instance) {  
 // A null instance throws a NullPointerException before any provider is touched.
 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set and injectMethods runs before the repository step, the same order as
    // in the editor presenter's injector.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }

  public static MembersInjector<ChooseAudioListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ChooseAudioListPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }

}
