/*
 * Supplies a UserInfoClient to Dagger's object graph: get() obtains a Retrofit from
 * retrofitProvider and passes it to the module's provideUserInfoClient. A null result is turned
 * into a NullPointerException carrying the message shown. createFactory wraps the constructor, and
 * the static proxy calls the module directly.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUserInfoClientFactory
    implements Factory<UserInfoClient> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserInfoClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoClient get() {
    // Nothing is stored between calls; each get() asks both the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideUserInfoClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoClient> createFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserInfoClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideUserInfoClient(Retrofit)}. */
  public static UserInfoClient proxyProvideUserInfoClient(
      ServiceModule instance, Retrofit retrofit) {
    // The result goes back unchecked, so null can come out of this path.
    return instance.provideUserInfoClient(retrofit);
  }
}
