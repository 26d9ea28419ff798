/*
 * Supplies ShopRepository instances for Dagger using only the ServiceManager from
 * serviceManagerProvider. There is no members-injection step.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
  public final Provider<ServiceManager> serviceManagerProvider;

  public ShopRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ShopRepository get() {
    // Unlike the report and friend-selection factories, no injector runs afterwards, so only what
    // the constructor sets is filled in.
    return new ShopRepository(serviceManagerProvider.get());
  }

  public static Factory<ShopRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new ShopRepository_Factory(serviceManagerProvider);
  }
}
