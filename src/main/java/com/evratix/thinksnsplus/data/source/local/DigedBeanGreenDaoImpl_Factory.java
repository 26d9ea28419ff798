/*
 * Builds DigedBeanGreenDaoImpl for Dagger. get() constructs a new instance with the Application
 * from contextProvider, runs the members injector on it and returns it. No instance is cached, so
 * each call gives a separate object. create makes the factory from the injector and the provider.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DigedBeanGreenDaoImpl_Factory implements Factory<DigedBeanGreenDaoImpl> {
  private final MembersInjector<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DigedBeanGreenDaoImpl_Factory(
      MembersInjector<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.digedBeanGreenDaoImplMembersInjector = digedBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DigedBeanGreenDaoImpl get() {
    // The provider is asked for the Application on every call.
    return MembersInjectors.injectMembers(
        digedBeanGreenDaoImplMembersInjector, new DigedBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<DigedBeanGreenDaoImpl> create(
      MembersInjector<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DigedBeanGreenDaoImpl_Factory(digedBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
