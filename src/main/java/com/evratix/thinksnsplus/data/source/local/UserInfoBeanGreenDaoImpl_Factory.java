/*
 * Builds UserInfoBeanGreenDaoImpl objects for dependency injection. get() constructs a new object
 * with the Application from contextProvider, runs the members injector over it, and returns that
 * object. No object is stored, so callers get a new one on each call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoBeanGreenDaoImpl_Factory implements Factory<UserInfoBeanGreenDaoImpl> {
  /**
   * Applied after the constructor, so the constructor cannot use fields it sets.
   */
  private final MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public UserInfoBeanGreenDaoImpl_Factory(
      MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userInfoBeanGreenDaoImplMembersInjector = userInfoBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoBeanGreenDaoImpl get() {
    // injectMembers returns the same object it injected into.
    return MembersInjectors.injectMembers(
        userInfoBeanGreenDaoImplMembersInjector, new UserInfoBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserInfoBeanGreenDaoImpl> create(
      MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Same as the constructor.
    return new UserInfoBeanGreenDaoImpl_Factory(userInfoBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
