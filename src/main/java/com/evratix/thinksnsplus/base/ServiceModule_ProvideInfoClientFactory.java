/*
 * Supplies an InfoClient to Dagger's object graph: get() pulls a Retrofit from retrofitProvider
 * and passes it to the module's provideInfoClient. A null result is turned into a
 * NullPointerException with the message shown. createFactory and the static proxy offer the same
 * wiring without and with an instance.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.InfoClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideInfoClientFactory
    implements Factory<InfoClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideInfoClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfoClient get() {
    // Each call runs provideInfoClient again; nothing is cached here, so any single-instance
    // behaviour must come from whoever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideInfoClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideInfoClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideInfoClient(Retrofit)}. */
  public static InfoClient proxyProvideInfoClient(
      ServiceModule instance, Retrofit retrofit) {
    // Unlike get(), this path does not check the result for null.
    return instance.provideInfoClient(retrofit);
  }
}
