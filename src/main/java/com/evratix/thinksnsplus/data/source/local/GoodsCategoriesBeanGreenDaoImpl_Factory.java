/*
 * Hands Dagger new GoodsCategoriesBeanGreenDaoImpl objects. get() takes the Application from
 * contextProvider, passes it to the constructor, and then lets the members injector finish the
 * instance before returning it. Nothing is cached, so each call creates its own instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsCategoriesBeanGreenDaoImpl_Factory implements Factory<GoodsCategoriesBeanGreenDaoImpl> {
  /**
   * Completes each constructed instance by injecting its members.
   */
  private final MembersInjector<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public GoodsCategoriesBeanGreenDaoImpl_Factory(
      MembersInjector<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.goodsCategoriesBeanGreenDaoImplMembersInjector = goodsCategoriesBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsCategoriesBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        goodsCategoriesBeanGreenDaoImplMembersInjector, new GoodsCategoriesBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<GoodsCategoriesBeanGreenDaoImpl> create(
      MembersInjector<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new GoodsCategoriesBeanGreenDaoImpl_Factory(goodsCategoriesBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
