/*
 * Builds AllAdvertListBeanGreenDaoImpl for Dagger. get() constructs a new instance with the
 * Application from contextProvider, runs membersInjector on it and returns it, so every call gives
 * a fresh object. create is the static way to make the factory from its two dependencies.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllAdvertListBeanGreenDaoImpl_Factory implements Factory<AllAdvertListBeanGreenDaoImpl> {
  /**
   * Applied to each new instance after construction, before get() returns it.
   */
  private final MembersInjector<AllAdvertListBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> contextProvider;

  public AllAdvertListBeanGreenDaoImpl_Factory(MembersInjector<AllAdvertListBeanGreenDaoImpl> membersInjector, Provider<Application> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllAdvertListBeanGreenDaoImpl get() {
    // The provider is asked for the Application on every call, not once.
    return MembersInjectors.injectMembers(membersInjector, new AllAdvertListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<AllAdvertListBeanGreenDaoImpl> create(MembersInjector<AllAdvertListBeanGreenDaoImpl> membersInjector, Provider<Application> contextProvider) {
    return new AllAdvertListBeanGreenDaoImpl_Factory(membersInjector, contextProvider);
  }
}
