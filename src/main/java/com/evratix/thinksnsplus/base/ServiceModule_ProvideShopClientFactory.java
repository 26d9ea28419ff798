/*
 * Supplies a ShopClient to Dagger's object graph: get() pulls a Retrofit from retrofitProvider and
 * passes it to the module's provideShopClient. A null result is rejected with a
 * NullPointerException carrying the message shown. createFactory wraps the constructor, and the
 * static proxy calls the module directly.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideShopClientFactory
    implements Factory<ShopClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideShopClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopClient get() {
    // Each call goes back to the provider and the module, so repeated calls may yield separate
    // clients.
    return Preconditions.checkNotNull(
        module.provideShopClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideShopClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideShopClient(Retrofit)}. */
  public static ShopClient proxyProvideShopClient(
      ServiceModule instance, Retrofit retrofit) {
    // No null check here, unlike get().
    return instance.provideShopClient(retrofit);
  }
}
