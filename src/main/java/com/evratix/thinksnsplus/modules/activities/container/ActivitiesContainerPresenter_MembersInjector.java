/*
 * Fills an ActivitiesContainerPresenter's injected fields after it is constructed. The base
 * presenter injectors handle the Application and the dynamic repository. activitiesRepository is
 * assigned directly. Each injectMembers call asks every provider for a value.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesContainerPresenter_MembersInjector
    implements MembersInjector<ActivitiesContainerPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public ActivitiesContainerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  public static MembersInjector<ActivitiesContainerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    return new ActivitiesContainerPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, activitiesRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivitiesContainerPresenter instance) {
    // A null presenter fails here with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first. The Application is set before injectMethods runs.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // injectMethods runs after the Application is set but before both repositories are assigned,
    // so it cannot rely on either repository.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // activitiesRepository is a field of the presenter itself, so it is written directly. That
    // requires the field to be visible from this package.
    instance.activitiesRepository = activitiesRepositoryProvider.get();
  }
}
