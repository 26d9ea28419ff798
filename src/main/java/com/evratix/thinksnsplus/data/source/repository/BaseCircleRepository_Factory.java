/*
 * Supplies BaseCircleRepository instances to Dagger. get() asks the provider for a ServiceManager,
 * passes it to the constructor, then lets the members injector fill any injected fields on the new
 * object. Each get() builds a new repository, and create() only wraps the two arguments in a
 * factory.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseCircleRepository_Factory implements Factory<BaseCircleRepository> {
  private final MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseCircleRepository_Factory(MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.baseCircleRepositoryMembersInjector = baseCircleRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseCircleRepository get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        baseCircleRepositoryMembersInjector, new BaseCircleRepository(serviceManagerProvider.get()));
  }

  public static Factory<BaseCircleRepository> create(MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseCircleRepository_Factory(baseCircleRepositoryMembersInjector, serviceManagerProvider);
  }
}
