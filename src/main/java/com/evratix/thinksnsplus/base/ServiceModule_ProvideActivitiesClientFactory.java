/*
 * Dagger factory that produces an ActivitiesClient by calling
 * ServiceModule.provideActivitiesClient with a Retrofit taken from retrofitProvider. It caches
 * nothing: each get() asks the provider and the module again, and a null from the module becomes
 * an exception. create builds the factory, and the static proxy calls the module directly without
 * that null check.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideActivitiesClientFactory implements Factory<ActivitiesClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideActivitiesClientFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivitiesClient get() {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideActivitiesClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivitiesClient> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideActivitiesClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideActivitiesClient(Retrofit)}. */
  public static ActivitiesClient provideActivitiesClient(ServiceModule instance,
      Retrofit retrofit) {
    return instance.provideActivitiesClient(retrofit);
  }
}
