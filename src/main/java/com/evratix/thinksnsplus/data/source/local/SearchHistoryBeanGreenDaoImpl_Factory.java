/*
 * Builds SearchHistoryBeanGreenDaoImpl objects for dependency injection. Each get() asks
 * contextProvider for the Application, constructs a new object with it, and lets the members
 * injector fill its injected fields before returning it. No object is stored here, so two calls
 * give two objects.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryBeanGreenDaoImpl_Factory implements Factory<SearchHistoryBeanGreenDaoImpl> {
  /**
   * Applied after construction, so fields it sets are still unset while the constructor runs.
   */
  private final MembersInjector<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public SearchHistoryBeanGreenDaoImpl_Factory(
      MembersInjector<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.searchHistoryBeanGreenDaoImplMembersInjector = searchHistoryBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryBeanGreenDaoImpl get() {
    // injectMembers runs the injector on the new object and returns that same object.
    return MembersInjectors.injectMembers(
        searchHistoryBeanGreenDaoImplMembersInjector, new SearchHistoryBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<SearchHistoryBeanGreenDaoImpl> create(
      MembersInjector<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Same result as calling the constructor.
    return new SearchHistoryBeanGreenDaoImpl_Factory(searchHistoryBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
