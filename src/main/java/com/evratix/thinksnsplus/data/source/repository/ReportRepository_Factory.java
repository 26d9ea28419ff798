/*
 * Supplies ReportRepository instances for Dagger. Each get() builds a repository from the
 * ServiceManager returned by serviceManagerProvider, then passes it through membersInjector so its
 * field dependencies are set before it is returned. The static create() is a shortcut to the
 * constructor and takes the same two providers.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportRepository_Factory implements Factory<ReportRepository> {
  public final MembersInjector<ReportRepository> membersInjector;

  public final Provider<ServiceManager> serviceManagerProvider;

  public ReportRepository_Factory(
      MembersInjector<ReportRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ReportRepository get() {
    // Construction comes first and field injection second, so this injector has not yet set
    // qaClient while the ReportRepository constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new ReportRepository(serviceManagerProvider.get()));
  }

  public static Factory<ReportRepository> create(
      MembersInjector<ReportRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new ReportRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
