/*
 * Injects the fields of an AppListPresenterForDownload for Dagger. injectMembers sets the
 * Application from applicationProvider, runs the base presenter's injected methods, and then sets
 * the BaseDynamicRepository from repositoryProvider, using the base-class injectors for each step.
 */
package com.evratix.thinksnsplus.base.fordownload;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppListPresenterForDownload_MembersInjector<V extends ITSListViewForDownload>
    implements MembersInjector<AppListPresenterForDownload<V>> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public AppListPresenterForDownload_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Generic factory method so one injector class serves any view type V; it only calls the
   * constructor.
   */
  public static <V extends ITSListViewForDownload> MembersInjector<AppListPresenterForDownload<V>>
      create(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> repositoryProvider) {
    return new AppListPresenterForDownload_MembersInjector<V>(
        applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AppListPresenterForDownload<V> instance) {
    // A null instance fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(
        instance, applicationProvider);
    // Method injection runs after the Application is set, so the injected methods run with the
    // Application already in place.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, repositoryProvider);
  }
}
