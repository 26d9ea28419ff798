/*
 * Provides KownledgeRepository by calling its constructor with the ServiceManager from the one
 * provider it holds. create() only stores the provider, and resolution waits for get().
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * KownledgeRepository needs only constructor injection, so there is no members injector and no second
 * step.
 */
public final class KownledgeRepository_Factory implements Factory<KownledgeRepository> {
  /**
   * Held unchanged for the factory's whole life, and every get() asks it again.
   */
  public final Provider<ServiceManager> serviceManagerProvider;

  public KownledgeRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public KownledgeRepository get() {
    // Every call builds a new KownledgeRepository from the current ServiceManager.
    return new KownledgeRepository(serviceManagerProvider.get());
  }

  /**
   * Does not call the provider, so an unavailable ServiceManager only matters once get() runs.
   */
  public static Factory<KownledgeRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new KownledgeRepository_Factory(serviceManagerProvider);
  }
}
