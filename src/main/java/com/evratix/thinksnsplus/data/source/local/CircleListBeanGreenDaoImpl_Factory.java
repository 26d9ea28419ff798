/*
 * Builds CircleListBeanGreenDaoImpl for Dagger. get() creates a new instance with the Application
 * from contextProvider, then runs the members injector on it and returns it. Nothing is cached, so
 * each call gives a separate object, while the database session stays shared through
 * CommonCacheImpl. create makes the factory from the injector and the provider.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleListBeanGreenDaoImpl_Factory implements Factory<CircleListBeanGreenDaoImpl> {
  private final MembersInjector<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public CircleListBeanGreenDaoImpl_Factory(
      MembersInjector<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.circleListBeanGreenDaoImplMembersInjector = circleListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CircleListBeanGreenDaoImpl get() {
    // The provider is asked for the Application on every call.
    return MembersInjectors.injectMembers(
        circleListBeanGreenDaoImplMembersInjector, new CircleListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<CircleListBeanGreenDaoImpl> create(
      MembersInjector<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new CircleListBeanGreenDaoImpl_Factory(circleListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
