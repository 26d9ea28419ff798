/*
 * Supplies a QAClient to Dagger's object graph: get() obtains a Retrofit from retrofitProvider and
 * hands it to the module's provideQAClient. A null result becomes a NullPointerException carrying
 * the message shown. createFactory and the static proxy expose the same call through a factory or
 * directly.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.QAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideQAClientFactory
    implements Factory<QAClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideQAClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QAClient get() {
    // No caching: each get() produces whatever the module returns for a freshly provided Retrofit.
    return Preconditions.checkNotNull(
        module.provideQAClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QAClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideQAClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideQAClient(Retrofit)}. */
  public static QAClient proxyProvideQAClient(
      ServiceModule instance, Retrofit retrofit) {
    // Does not apply the null check made in get().
    return instance.provideQAClient(retrofit);
  }
}
