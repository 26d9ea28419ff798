/*
 * Builds BaseRewardRepository instances for injection. get() asks for a ServiceManager and then a
 * UserInfoRepository from the two providers and passes them to the constructor in that order. The
 * static create() only wraps the providers; nothing is resolved until get() is called.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRewardRepository_Factory implements Factory<BaseRewardRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public BaseRewardRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public BaseRewardRepository get() {
    // Each call asks both providers again and returns a new repository, never a cached one.
    return new BaseRewardRepository(serviceManagerProvider.get(), userInfoRepositoryProvider.get());
  }

  public static Factory<BaseRewardRepository> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new BaseRewardRepository_Factory(serviceManagerProvider, userInfoRepositoryProvider);
  }
}
