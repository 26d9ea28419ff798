/*
 * Supplies a KownledgeClient to Dagger's object graph: get() fetches a Retrofit from
 * retrofitProvider and hands it to the module's provideKownledgeClient. A null result is rejected
 * with a NullPointerException carrying the message shown. createFactory wraps the constructor, and
 * the static proxy calls the module directly.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideKownledgeClientFactory
    implements Factory<KownledgeClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideKownledgeClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KownledgeClient get() {
    // Every call asks the provider for a Retrofit and calls the module again; no result is kept
    // between calls.
    return Preconditions.checkNotNull(
        module.provideKownledgeClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownledgeClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideKownledgeClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideKownledgeClient(Retrofit)}. */
  public static KownledgeClient proxyProvideKownledgeClient(
      ServiceModule instance, Retrofit retrofit) {
    // Skips the null check that get() applies.
    return instance.provideKownledgeClient(retrofit);
  }
}
