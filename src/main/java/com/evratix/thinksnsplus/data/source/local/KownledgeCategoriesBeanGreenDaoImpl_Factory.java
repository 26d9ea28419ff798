/*
 * Produces KownledgeCategoriesBeanGreenDaoImpl objects for Dagger. get() reads the Application
 * from contextProvider, builds the cache with it, and passes the new instance to the members
 * injector, which returns it finished. Because the factory keeps nothing, each call gives a
 * different instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KownledgeCategoriesBeanGreenDaoImpl_Factory implements Factory<KownledgeCategoriesBeanGreenDaoImpl> {
  /**
   * Sets injected fields or methods on each instance right after construction.
   */
  private final MembersInjector<KownledgeCategoriesBeanGreenDaoImpl> kownledgeCategoriesBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public KownledgeCategoriesBeanGreenDaoImpl_Factory(
      MembersInjector<KownledgeCategoriesBeanGreenDaoImpl> kownledgeCategoriesBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.kownledgeCategoriesBeanGreenDaoImplMembersInjector = kownledgeCategoriesBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public KownledgeCategoriesBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        kownledgeCategoriesBeanGreenDaoImplMembersInjector, new KownledgeCategoriesBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static factory method matching the constructor.
   */
  public static Factory<KownledgeCategoriesBeanGreenDaoImpl> create(
      MembersInjector<KownledgeCategoriesBeanGreenDaoImpl> kownledgeCategoriesBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new KownledgeCategoriesBeanGreenDaoImpl_Factory(kownledgeCategoriesBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
