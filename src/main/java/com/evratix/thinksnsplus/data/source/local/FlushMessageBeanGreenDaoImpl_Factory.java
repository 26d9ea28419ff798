/*
 * Builds FlushMessageBeanGreenDaoImpl objects for Dagger. get() reads the Application from
 * contextProvider, constructs the cache with it and runs the members injector on the result. No
 * instance is stored, so each call returns a new object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FlushMessageBeanGreenDaoImpl_Factory implements Factory<FlushMessageBeanGreenDaoImpl> {
  /**
   * Run against every new instance so that injected members are set before it leaves get().
   */
  private final MembersInjector<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public FlushMessageBeanGreenDaoImpl_Factory(
      MembersInjector<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.flushMessageBeanGreenDaoImplMembersInjector = flushMessageBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlushMessageBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        flushMessageBeanGreenDaoImplMembersInjector, new FlushMessageBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<FlushMessageBeanGreenDaoImpl> create(
      MembersInjector<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new FlushMessageBeanGreenDaoImpl_Factory(flushMessageBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
