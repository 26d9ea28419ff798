/*
 * Gives Dagger a Factory for BaseFriendsRepository that joins constructor injection and field
 * injection. Each get() draws a ServiceManager from its provider and hands the new repository to
 * the members injector. create() only stores the two collaborators.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a BaseFriendsRepository by passing ServiceManager to the constructor, then injecting
 * its fields.
 */
public final class BaseFriendsRepository_Factory
    implements Factory<BaseFriendsRepository> {
  /**
   * Set once in the constructor. On every new instance it assigns the upload repository and both
   * DAOs.
   */
  public final MembersInjector<BaseFriendsRepository> membersInjector;

  public final Provider<ServiceManager> serviceManagerProvider;

  public BaseFriendsRepository_Factory(
      MembersInjector<BaseFriendsRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseFriendsRepository get() {
    // A fresh repository is returned on each call. Its DAO and upload fields are set only after
    // the constructor returns, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        membersInjector, new BaseFriendsRepository(serviceManagerProvider.get()));
  }

  /**
   * A static entry point doing the same as the constructor. It adds no caching, so get() still
   * builds a new repository each time.
   */
  public static Factory<BaseFriendsRepository> create(
      MembersInjector<BaseFriendsRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseFriendsRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
