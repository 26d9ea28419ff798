/*
 * Builds an AuthRepository by calling its constructor with the ServiceManager from the provider
 * and then running the members injector on the new object. The DAO fields are therefore set before
 * anyone receives the instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public AuthRepository_Factory(
      MembersInjector<AuthRepository> authRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.authRepositoryMembersInjector = authRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // Injection must follow construction because it needs an instance to fill. The providers are
    // asked again on every get(), and each call builds a new AuthRepository.
    return MembersInjectors.injectMembers(
        authRepositoryMembersInjector, new AuthRepository(serviceManagerProvider.get()));
  }

  public static Factory<AuthRepository> create(
      MembersInjector<AuthRepository> authRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new AuthRepository_Factory(authRepositoryMembersInjector, serviceManagerProvider);
  }
}
