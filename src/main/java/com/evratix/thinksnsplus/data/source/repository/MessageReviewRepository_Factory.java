/*
 * Creates MessageReviewRepository for Dagger. A ServiceManager from the provider goes into the
 * constructor, then the members injector sets the repository's UserInfoRepository field. The
 * factory holds no instance, so every get() builds and injects a new repository, and create only
 * wraps the two dependencies.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageReviewRepository_Factory implements Factory<MessageReviewRepository> {
  private final MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public MessageReviewRepository_Factory(
      MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.messageReviewRepositoryMembersInjector = messageReviewRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MessageReviewRepository get() {
    // The injector runs on the new object before it is returned, so the repository comes back with
    // its UserInfoRepository already set.
    return MembersInjectors.injectMembers(
        messageReviewRepositoryMembersInjector,
        new MessageReviewRepository(serviceManagerProvider.get()));
  }

  public static Factory<MessageReviewRepository> create(
      MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new MessageReviewRepository_Factory(
        messageReviewRepositoryMembersInjector, serviceManagerProvider);
  }
}
