/*
 * Builds NotificationRepository for Dagger by handing the provider's ServiceManager to the
 * constructor. The class has no injected fields, so no members-injection step follows, and each
 * get() returns a new repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public NotificationRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public NotificationRepository get() {
    // The provider is asked again on every call.
    return new NotificationRepository(serviceManagerProvider.get());
  }

  public static Factory<NotificationRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new NotificationRepository_Factory(serviceManagerProvider);
  }
}
