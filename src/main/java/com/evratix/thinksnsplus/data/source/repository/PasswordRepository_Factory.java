/*
 * Builds PasswordRepository for Dagger. The constructor receives the provider's ServiceManager,
 * then the members injector is applied to the new object before it is returned. Nothing is cached,
 * so each get() produces a separate repository holding the PasswordClient it took at construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordRepository_Factory implements Factory<PasswordRepository> {
  private final MembersInjector<PasswordRepository> passwordRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public PasswordRepository_Factory(
      MembersInjector<PasswordRepository> passwordRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.passwordRepositoryMembersInjector = passwordRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public PasswordRepository get() {
    // Injection runs before the repository is handed out, so it is complete when get() returns.
    return MembersInjectors.injectMembers(
        passwordRepositoryMembersInjector, new PasswordRepository(serviceManagerProvider.get()));
  }

  public static Factory<PasswordRepository> create(
      MembersInjector<PasswordRepository> passwordRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new PasswordRepository_Factory(passwordRepositoryMembersInjector, serviceManagerProvider);
  }
}
