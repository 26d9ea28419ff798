/*
 * Supplies StickTopRepsotory instances for Dagger by passing serviceManagerProvider's
 * ServiceManager to the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickTopRepsotory_Factory implements Factory<StickTopRepsotory> {
  public final Provider<ServiceManager> serviceManagerProvider;

  public StickTopRepsotory_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public StickTopRepsotory get() {
    // The constructor immediately asks the ServiceManager for its dynamic client, so any failure
    // there surfaces from get().
    return new StickTopRepsotory(serviceManagerProvider.get());
  }

  public static Factory<StickTopRepsotory> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new StickTopRepsotory_Factory(serviceManagerProvider);
  }
}
