/*
 * Sets the injected fields of an ActivitiesListPresenter: the application and injected methods
 * from BasePresenter, the dynamic repository from AppBasePresenter, and its own activities
 * repository. Base-class members are set before the subclass field, and each provider is called
 * once per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesListPresenter_MembersInjector implements MembersInjector<ActivitiesListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  /**
   * The capitalized parameter names are only parameter names; they are stored in the lower-case
   * fields one to one.
   */
  public ActivitiesListPresenter_MembersInjector(
      Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> DynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {  
    this.applicationProvider = ApplicationProvider;
    this.dynamicRepositoryProvider = DynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  @Override
  public void injectMembers(ActivitiesListPresenter instance) {  
    // A null presenter is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set first so it is already in place when the base class's injected
    // methods run on the next line.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // The repository field lives on AppBasePresenter, so the base injector's static helper sets it
    // rather than this class.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // The subclass's own field is filled last, after every inherited member has been set.
    instance.activitiesRepository = activitiesRepositoryProvider.get();
  }

  public static MembersInjector<ActivitiesListPresenter> create(
      Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> DynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {  
    return new ActivitiesListPresenter_MembersInjector(
        ApplicationProvider, DynamicRepositoryProvider, activitiesRepositoryProvider);
  }
}
