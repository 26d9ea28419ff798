/*
 * Builds a MessageConversationRepository in two steps. It first calls the constructor with the
 * provided ServiceManager, then applies the members injector to that instance, which sets the
 * chat-group DAO the conversation list needs. Every get() repeats both steps and returns a new
 * object.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageConversationRepository_Factory implements Factory<MessageConversationRepository> {
  /**
   * Applied to each new instance; without it, the DAO the repository saves groups through would
   * stay unset.
   */
  private final MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public MessageConversationRepository_Factory(
      MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.messageConversationRepositoryMembersInjector = messageConversationRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MessageConversationRepository get() {
    return MembersInjectors.injectMembers(
        messageConversationRepositoryMembersInjector,
        new MessageConversationRepository(serviceManagerProvider.get()));
  }

  /**
   * Only stores both arguments, and neither is used before get().
   */
  public static Factory<MessageConversationRepository> create(
      MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new MessageConversationRepository_Factory(
        messageConversationRepositoryMembersInjector, serviceManagerProvider);
  }
}
