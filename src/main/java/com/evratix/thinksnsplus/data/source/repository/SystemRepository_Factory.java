/*
 * Builds SystemRepository for Dagger. The constructor gets a ServiceManager and the Application
 * from their providers, then the members injector sets the two advert DAO fields on the new
 * object. No instance is kept, so each get() builds a new repository, and the static create only
 * wraps the three dependencies.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  private final MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> contextProvider;

  public SystemRepository_Factory(
      MembersInjector<SystemRepository> systemRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> contextProvider) {
    this.systemRepositoryMembersInjector = systemRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemRepository get() {
    // Constructor arguments come first and field injection second, so the DAO fields are still
    // null inside the constructor.
    return MembersInjectors.injectMembers(
        systemRepositoryMembersInjector,
        new SystemRepository(serviceManagerProvider.get(), contextProvider.get()));
  }

  public static Factory<SystemRepository> create(
      MembersInjector<SystemRepository> systemRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> contextProvider) {
    return new SystemRepository_Factory(
        systemRepositoryMembersInjector, serviceManagerProvider, contextProvider);
  }
}
