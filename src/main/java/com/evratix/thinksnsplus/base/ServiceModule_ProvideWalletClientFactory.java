/*
 * Supplies a WalletClient to Dagger's object graph: get() fetches a Retrofit from retrofitProvider
 * and hands it to the module's provideWalletClient. A null return raises a NullPointerException
 * with the message shown. createFactory builds the same factory as the constructor, and the static
 * proxy reaches the module directly.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideWalletClientFactory
    implements Factory<WalletClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideWalletClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletClient get() {
    // Each call invokes the module afresh with a newly provided Retrofit.
    return Preconditions.checkNotNull(
        module.provideWalletClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideWalletClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideWalletClient(Retrofit)}. */
  public static WalletClient proxyProvideWalletClient(
      ServiceModule instance, Retrofit retrofit) {
    // Bypasses the null check performed in get().
    return instance.provideWalletClient(retrofit);
  }
}
