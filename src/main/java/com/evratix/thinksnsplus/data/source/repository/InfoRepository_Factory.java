/*
 * Creates a fresh InfoRepository on each get() from the provided ServiceManager, with no second
 * injection step. create() only wraps the provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoRepository_Factory implements Factory<InfoRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public InfoRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public InfoRepository get() {
    // InfoRepository takes its InfoClient out of this ServiceManager in its constructor.
    return new InfoRepository(serviceManagerProvider.get());
  }

  public static Factory<InfoRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new InfoRepository_Factory(serviceManagerProvider);
  }
}
