/*
 * Returns a new CommentRepository on each get(), built with the ServiceManager the provider yields
 * at that moment. create() wraps the provider without calling it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public CommentRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommentRepository get() {
    // No members injection follows, because CommentRepository takes everything through its
    // constructor.
    return new CommentRepository(serviceManagerProvider.get());
  }

  public static Factory<CommentRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new CommentRepository_Factory(serviceManagerProvider);
  }
}
