/*
 * Supplies HotExcluedIdGreenDaoImpl instances to Dagger. get() constructs one from the Application
 * in contextProvider and then runs the members injector on it. A fresh instance is made on every
 * call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotExcluedIdGreenDaoImpl_Factory implements Factory<HotExcluedIdGreenDaoImpl> {
  /**
   * Run on each new instance so its injected members are set before it is returned.
   */
  private final MembersInjector<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public HotExcluedIdGreenDaoImpl_Factory(
      MembersInjector<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.hotExcluedIdGreenDaoImplMembersInjector = hotExcluedIdGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public HotExcluedIdGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        hotExcluedIdGreenDaoImplMembersInjector, new HotExcluedIdGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<HotExcluedIdGreenDaoImpl> create(
      MembersInjector<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new HotExcluedIdGreenDaoImpl_Factory(hotExcluedIdGreenDaoImplMembersInjector, contextProvider);
  }
}
