/*
 * Sets mAuthRepository on a UserInfoRepository that has already been built, taking a new value
 * from the provider on each injectMembers call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
  private final Provider<AuthRepository> mAuthRepositoryProvider;

  public UserInfoRepository_MembersInjector(Provider<AuthRepository> mAuthRepositoryProvider) {
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
  }

  public static MembersInjector<UserInfoRepository> create(Provider<AuthRepository> mAuthRepositoryProvider) {
    return new UserInfoRepository_MembersInjector(mAuthRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoRepository instance) {
    // A null instance fails at once with a clear message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }
}
