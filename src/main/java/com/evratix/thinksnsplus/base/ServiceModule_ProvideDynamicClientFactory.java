/*
 * Dagger factory that yields a DynamicClient by calling ServiceModule.provideDynamicClient with a
 * Retrofit taken from retrofitProvider. Because nothing is cached, each get() repeats both calls
 * and turns a null result into an exception. create builds the factory, and the static proxy calls
 * the module without the null check.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDynamicClientFactory implements Factory<DynamicClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDynamicClientFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicClient get() {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideDynamicClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicClient> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDynamicClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideDynamicClient(Retrofit)}. */
  public static DynamicClient provideDynamicClient(ServiceModule instance, Retrofit retrofit) {
    return instance.provideDynamicClient(retrofit);
  }
}
