/*
 * Builds RechargeSuccessBeanGreenDaoImpl objects for dependency injection. get() calls the
 * constructor with the Application taken from contextProvider, then has the members injector set
 * the object's injected fields, and returns that same object. Nothing is kept between calls, so
 * every get() makes a new object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargeSuccessBeanGreenDaoImpl_Factory implements Factory<RechargeSuccessBeanGreenDaoImpl> {
  /**
   * Runs only after the constructor has finished, so the constructor can't use any field this
   * injector sets.
   */
  private final MembersInjector<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public RechargeSuccessBeanGreenDaoImpl_Factory(
      MembersInjector<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.rechargeSuccessBeanGreenDaoImplMembersInjector = rechargeSuccessBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public RechargeSuccessBeanGreenDaoImpl get() {
    // MembersInjectors.injectMembers passes the new object to the injector and then hands the same
    // object back.
    return MembersInjectors.injectMembers(
        rechargeSuccessBeanGreenDaoImplMembersInjector, new RechargeSuccessBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<RechargeSuccessBeanGreenDaoImpl> create(
      MembersInjector<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Does the same as the constructor, for callers that want the Factory type.
    return new RechargeSuccessBeanGreenDaoImpl_Factory(rechargeSuccessBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
