/*
 * Supplies ChatInfoRepository in two steps. The constructor gets a ServiceManager from its
 * provider, then the members injector fills the @Inject fields on that same object. The order
 * cannot be swapped, because injection needs an existing instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ChatInfoRepository by passing ServiceManager to the constructor, then injecting
 * its fields.
 */
public final class ChatInfoRepository_Factory
    implements Factory<ChatInfoRepository> {
  /**
   * Sets the upload repository and both DAOs, and get() applies it to each new instance.
   */
  public final MembersInjector<ChatInfoRepository> membersInjector;

  public final Provider<ServiceManager> serviceManagerProvider;

  public ChatInfoRepository_Factory(
      MembersInjector<ChatInfoRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ChatInfoRepository get() {
    // A fresh repository is returned on each call. Its DAO and upload fields are set only after
    // the constructor returns, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        membersInjector, new ChatInfoRepository(serviceManagerProvider.get()));
  }

  /**
   * Only stores the injector and the provider; neither is consulted until get().
   */
  public static Factory<ChatInfoRepository> create(
      MembersInjector<ChatInfoRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new ChatInfoRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
