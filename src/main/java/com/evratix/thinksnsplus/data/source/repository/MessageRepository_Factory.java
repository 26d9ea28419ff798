/*
 * Builds MessageRepository for Dagger in two steps: the constructor gets a ServiceManager from its
 * provider, then the members injector fills the new instance's @Inject fields. get() keeps no
 * instance, so each call builds and injects a new repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final MembersInjector<MessageRepository> messageRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public MessageRepository_Factory(
      MembersInjector<MessageRepository> messageRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.messageRepositoryMembersInjector = messageRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MessageRepository get() {
    // Injection comes after construction, so the injected fields are still null while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        messageRepositoryMembersInjector, new MessageRepository(serviceManagerProvider.get()));
  }

  public static Factory<MessageRepository> create(
      MembersInjector<MessageRepository> messageRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new MessageRepository_Factory(messageRepositoryMembersInjector, serviceManagerProvider);
  }
}
