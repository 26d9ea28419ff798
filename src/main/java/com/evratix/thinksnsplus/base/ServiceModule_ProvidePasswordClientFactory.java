/*
 * Supplies a PasswordClient to Dagger's object graph: get() takes a Retrofit from retrofitProvider
 * and passes it to the module's providePasswordClient. A null return raises a NullPointerException
 * with the message shown. createFactory builds the same factory as the constructor, and the static
 * proxy reaches the module without the factory.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.PasswordClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePasswordClientFactory
    implements Factory<PasswordClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePasswordClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PasswordClient get() {
    // The module method runs on every get(); this factory holds no cached client.
    return Preconditions.checkNotNull(
        module.providePasswordClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePasswordClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#providePasswordClient(Retrofit)}. */
  public static PasswordClient proxyProvidePasswordClient(
      ServiceModule instance, Retrofit retrofit) {
    // Returns whatever the module gives, null included, since no check is made here.
    return instance.providePasswordClient(retrofit);
  }
}
