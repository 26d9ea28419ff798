/*
 * Builds BaseMessageRepository for Dagger in two steps. First the constructor receives a
 * ServiceManager from its provider, then the members injector sets the chat-group DAO field on the
 * new object. Every get() returns a new instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseMessageRepository_Factory implements Factory<BaseMessageRepository> {
  private final MembersInjector<BaseMessageRepository> baseMessageRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseMessageRepository_Factory(
      MembersInjector<BaseMessageRepository> baseMessageRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.baseMessageRepositoryMembersInjector = baseMessageRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseMessageRepository get() {
    // The DAO field can only be written once an object exists, so construction must come first;
    // the injected instance is what get() hands out.
    return MembersInjectors.injectMembers(
        baseMessageRepositoryMembersInjector, new BaseMessageRepository(serviceManagerProvider.get()));
  }

  /**
   * Only stores the arguments; no provider is called until get().
   */
  public static Factory<BaseMessageRepository> create(
      MembersInjector<BaseMessageRepository> baseMessageRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseMessageRepository_Factory(baseMessageRepositoryMembersInjector, serviceManagerProvider);
  }
}
