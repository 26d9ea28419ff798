/*
 * Dagger factory that yields an EasemobClient from ServiceModule.provideEasemobClient, using a
 * Retrofit fetched from retrofitProvider. Each get() calls the provider and the module again,
 * since no instance is kept, and a null result becomes an exception. create builds the factory;
 * the static proxy reaches the module directly, without that check.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.EasemobClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideEasemobClientFactory implements Factory<EasemobClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideEasemobClientFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EasemobClient get() {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.provideEasemobClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EasemobClient> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideEasemobClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideEasemobClient(Retrofit)}. */
  public static EasemobClient provideEasemobClient(ServiceModule instance, Retrofit retrofit) {
    return instance.provideEasemobClient(retrofit);
  }
}
