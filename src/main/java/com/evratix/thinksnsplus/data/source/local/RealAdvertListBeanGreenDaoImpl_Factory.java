/*
 * Builds RealAdvertListBeanGreenDaoImpl objects for Dagger. get() constructs one from the
 * Application supplied by contextProvider, then runs membersInjector on it and returns the result.
 * Each call builds a new instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealAdvertListBeanGreenDaoImpl_Factory implements Factory<RealAdvertListBeanGreenDaoImpl> {
  /**
   * Applied after construction so the instance's injected members are set.
   */
  private final MembersInjector<RealAdvertListBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> contextProvider;

  public RealAdvertListBeanGreenDaoImpl_Factory(MembersInjector<RealAdvertListBeanGreenDaoImpl> membersInjector, Provider<Application> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealAdvertListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new RealAdvertListBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RealAdvertListBeanGreenDaoImpl> create(MembersInjector<RealAdvertListBeanGreenDaoImpl> membersInjector, Provider<Application> contextProvider) {
    return new RealAdvertListBeanGreenDaoImpl_Factory(membersInjector, contextProvider);
  }
}
