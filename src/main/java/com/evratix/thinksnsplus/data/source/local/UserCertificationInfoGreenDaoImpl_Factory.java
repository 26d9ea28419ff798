/*
 * Builds UserCertificationInfoGreenDaoImpl objects for dependency injection. get() takes the
 * Application from contextProvider, constructs a new object with it, then has the members injector
 * set that object's injected fields and returns the object. Nothing is cached, so each get()
 * returns a distinct instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationInfoGreenDaoImpl_Factory implements Factory<UserCertificationInfoGreenDaoImpl> {
  /**
   * Runs only once construction is done, so the constructor must not rely on fields set here.
   */
  private final MembersInjector<UserCertificationInfoGreenDaoImpl> userCertificationInfoGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public UserCertificationInfoGreenDaoImpl_Factory(
      MembersInjector<UserCertificationInfoGreenDaoImpl> userCertificationInfoGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userCertificationInfoGreenDaoImplMembersInjector = userCertificationInfoGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCertificationInfoGreenDaoImpl get() {
    // injectMembers fills fields on the new object and returns that same object.
    return MembersInjectors.injectMembers(
        userCertificationInfoGreenDaoImplMembersInjector, new UserCertificationInfoGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserCertificationInfoGreenDaoImpl> create(
      MembersInjector<UserCertificationInfoGreenDaoImpl> userCertificationInfoGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Produces the same factory as the constructor, typed as Factory.
    return new UserCertificationInfoGreenDaoImpl_Factory(userCertificationInfoGreenDaoImplMembersInjector, contextProvider);
  }
}
