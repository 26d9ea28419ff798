/*
 * Sets the dependencies of a TSEditorPresenter after construction: the application, the
 * BaseDynamicRepository and the UpLoadRepository, each drawn from its own provider on every
 * injectMembers call. Steps that belong to BasePresenter and AppBasePresenter are delegated to
 * their helper injectors. The upload repository is assigned straight to the presenter's own
 * mUpLoadRepository field.
 */
package com.evratix.thinksnsplus.modules.editor;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TSEditorPresenter_MembersInjector implements MembersInjector<TSEditorPresenter> {
  @SuppressWarnings("NullableProblems")
  public final Provider<Application> applicationProvider;

@SuppressWarnings("NullableProblems")
  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

@SuppressWarnings("NullableProblems")
  public final Provider<UpLoadRepository> upLoadRepositoryProvider;

public TSEditorPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
  }

  @Override
  public void injectMembers(TSEditorPresenter instance) {  
 // A null instance fails here with a NullPointerException before any provider is queried.
 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order follows the class hierarchy. The BasePresenter steps, including injectMethods, run
    // before the AppBasePresenter repository and the presenter's own field, so injectMethods runs
    // with the application set but neither repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.mUpLoadRepository = upLoadRepositoryProvider.get();
  }

  public static MembersInjector<TSEditorPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new TSEditorPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider);
  }

}
