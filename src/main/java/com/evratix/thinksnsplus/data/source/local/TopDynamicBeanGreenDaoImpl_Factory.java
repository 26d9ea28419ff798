/*
 * Builds TopDynamicBeanGreenDaoImpl objects for dependency injection. get() constructs a new
 * object from the Application supplied by contextProvider, lets the members injector set its
 * injected fields, and returns it. Since nothing is kept, every call yields a new object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopDynamicBeanGreenDaoImpl_Factory implements Factory<TopDynamicBeanGreenDaoImpl> {
  /**
   * Acts after construction, so none of its fields are available inside the constructor.
   */
  private final MembersInjector<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public TopDynamicBeanGreenDaoImpl_Factory(
      MembersInjector<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.topDynamicBeanGreenDaoImplMembersInjector = topDynamicBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopDynamicBeanGreenDaoImpl get() {
    // injectMembers works on the freshly built object and returns it.
    return MembersInjectors.injectMembers(
        topDynamicBeanGreenDaoImplMembersInjector, new TopDynamicBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<TopDynamicBeanGreenDaoImpl> create(
      MembersInjector<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Equivalent to calling the constructor directly.
    return new TopDynamicBeanGreenDaoImpl_Factory(topDynamicBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
