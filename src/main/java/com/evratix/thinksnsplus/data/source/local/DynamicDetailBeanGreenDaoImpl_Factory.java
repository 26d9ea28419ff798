/*
 * Supplies DynamicDetailBeanGreenDaoImpl objects to Dagger. get() takes the Application from
 * contextProvider, constructs a new instance with it and passes that instance through the members
 * injector before returning it. No instance is kept between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailBeanGreenDaoImpl_Factory implements Factory<DynamicDetailBeanGreenDaoImpl> {
  /**
   * Runs on each freshly constructed instance, so any injected fields or methods are filled before
   * get() returns.
   */
  private final MembersInjector<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DynamicDetailBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicDetailBeanGreenDaoImplMembersInjector = dynamicDetailBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicDetailBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        dynamicDetailBeanGreenDaoImplMembersInjector, new DynamicDetailBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<DynamicDetailBeanGreenDaoImpl> create(
      MembersInjector<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicDetailBeanGreenDaoImpl_Factory(dynamicDetailBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
