/*
 * Supplies a CircleClient to Dagger's object graph: get() takes a Retrofit from retrofitProvider
 * and hands it to the module's provideTopicClient. A null return becomes a NullPointerException
 * with the message shown. createFactory builds the factory, and the static proxy calls the same
 * module method without one.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.CircleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTopicClientFactory
    implements Factory<CircleClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTopicClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CircleClient get() {
    // The client type is CircleClient even though the module method invoked is provideTopicClient.
    return Preconditions.checkNotNull(
        module.provideTopicClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTopicClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideTopicClient(Retrofit)}. */
  public static CircleClient proxyProvideCircleClient(
      ServiceModule instance, Retrofit retrofit) {
    // Despite its name, this proxy calls provideTopicClient, and it skips the null check that
    // get() makes.
    return instance.provideTopicClient(retrofit);
  }
}
