/*
 * Builds UserTagBeanGreenDaoImpl objects for dependency injection. get() makes a new object from
 * the Application that contextProvider gives, then lets the members injector set its injected
 * fields before returning it. A new object comes back on every call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserTagBeanGreenDaoImpl_Factory implements Factory<UserTagBeanGreenDaoImpl> {
  /**
   * Works on the object only after construction, so its fields aren't set yet in the constructor.
   */
  private final MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public UserTagBeanGreenDaoImpl_Factory(
      MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userTagBeanGreenDaoImplMembersInjector = userTagBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserTagBeanGreenDaoImpl get() {
    // injectMembers hands back the same object it filled.
    return MembersInjectors.injectMembers(
        userTagBeanGreenDaoImplMembersInjector, new UserTagBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserTagBeanGreenDaoImpl> create(
      MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Equivalent to the constructor.
    return new UserTagBeanGreenDaoImpl_Factory(userTagBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
