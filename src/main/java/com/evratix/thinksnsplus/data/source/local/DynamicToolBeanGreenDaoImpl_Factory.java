/*
 * Gives Dagger DynamicToolBeanGreenDaoImpl instances. Each get() fetches the Application from
 * contextProvider, builds a new instance and runs the members injector on it before returning it,
 * so two calls never share an object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicToolBeanGreenDaoImpl_Factory implements Factory<DynamicToolBeanGreenDaoImpl> {
  /**
   * Used after construction to fill whatever the instance receives by field or method injection.
   */
  private final MembersInjector<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DynamicToolBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicToolBeanGreenDaoImplMembersInjector = dynamicToolBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicToolBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        dynamicToolBeanGreenDaoImplMembersInjector, new DynamicToolBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static factory method matching the constructor's arguments.
   */
  public static Factory<DynamicToolBeanGreenDaoImpl> create(
      MembersInjector<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicToolBeanGreenDaoImpl_Factory(dynamicToolBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
