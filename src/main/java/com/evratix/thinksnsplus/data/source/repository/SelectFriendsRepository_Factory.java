/*
 * Supplies SelectFriendsRepository instances for Dagger the same way the report factory does.
 * get() constructs the repository from serviceManagerProvider's ServiceManager, then hands it to
 * membersInjector to fill its remaining fields. create() simply wraps the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectFriendsRepository_Factory
    implements Factory<SelectFriendsRepository> {
  public final MembersInjector<SelectFriendsRepository> membersInjector;

  public final Provider<ServiceManager> serviceManagerProvider;

  public SelectFriendsRepository_Factory(
      MembersInjector<SelectFriendsRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SelectFriendsRepository get() {
    // Fields set by the injector, such as the upload repository and the two DAOs, are still unset
    // while the constructor runs, because injection only happens after construction returns.
    return MembersInjectors.injectMembers(
        membersInjector, new SelectFriendsRepository(serviceManagerProvider.get()));
  }

  public static Factory<SelectFriendsRepository> create(
      MembersInjector<SelectFriendsRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new SelectFriendsRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
