/*
 * Builds a new BillRepository on each get(), handing it the ServiceManager from its single
 * provider. create() only wraps that provider and does not resolve it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillRepository_Factory implements Factory<BillRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BillRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BillRepository get() {
    // The repository reads its WalletClient from this ServiceManager during construction.
    return new BillRepository(serviceManagerProvider.get());
  }

  public static Factory<BillRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new BillRepository_Factory(serviceManagerProvider);
  }
}
