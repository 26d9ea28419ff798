/*
 * Fills a CreateActivitiesPresenter's injected fields after it is constructed. The base presenter
 * injectors set the Application and the dynamic repository. The upload and activities repositories
 * are then written straight into the presenter. Each injectMembers call asks all four providers
 * for a value.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivitiesPresenter_MembersInjector implements
        MembersInjector<CreateActivitiesPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public CreateActivitiesPresenter_MembersInjector(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> dynamicRepositoryProvider,
          Provider<UpLoadRepository> upLoadRepositoryProvider,
          Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  public static MembersInjector<CreateActivitiesPresenter> create(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> dynamicRepositoryProvider,
          Provider<UpLoadRepository> upLoadRepositoryProvider,
          Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    return new CreateActivitiesPresenter_MembersInjector(applicationProvider,
            dynamicRepositoryProvider, upLoadRepositoryProvider, activitiesRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateActivitiesPresenter instance) {
    // A null presenter fails with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set first, so it is available when injectMethods runs next.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // injectMethods runs before the dynamic, upload and activities repositories are assigned. It
    // therefore cannot rely on any of them.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // upLoadRepository and activitiesRepository are written as the presenter's own fields, so they
    // must stay visible from this package. The upload repository is assigned before the activities
    // one.
    instance.upLoadRepository = upLoadRepositoryProvider.get();
    instance.activitiesRepository = activitiesRepositoryProvider.get();
  }
}
