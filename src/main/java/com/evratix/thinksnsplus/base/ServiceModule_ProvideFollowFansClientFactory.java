/*
 * Dagger factory that produces a FollowFansClient by calling ServiceModule.provideFollowFansClient
 * with a Retrofit taken from retrofitProvider. Nothing is cached: every get() asks the provider
 * and the module again, and a null result is turned into an exception. create builds the factory,
 * and the static proxy calls the module directly with no null check.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideFollowFansClientFactory implements Factory<FollowFansClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideFollowFansClientFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowFansClient get() {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of returning it.
    return Preconditions.checkNotNull(module.provideFollowFansClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowFansClient> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideFollowFansClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideFollowFansClient(Retrofit)}. */
  public static FollowFansClient provideFollowFansClient(ServiceModule instance,
      Retrofit retrofit) {
    return instance.provideFollowFansClient(retrofit);
  }
}
