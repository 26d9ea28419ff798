/*
 * Builds WithdrawalsListBeanGreenDaoImpl objects for dependency injection. get() constructs a new
 * object from the Application supplied by contextProvider, runs the members injector over it, and
 * returns that same object. No instance is kept, so two get() calls give two objects.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalsListBeanGreenDaoImpl_Factory implements Factory<WithdrawalsListBeanGreenDaoImpl> {
  /**
   * Applied only after construction, so fields it sets are unset while the constructor runs.
   */
  private final MembersInjector<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public WithdrawalsListBeanGreenDaoImpl_Factory(
      MembersInjector<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.withdrawalsListBeanGreenDaoImplMembersInjector = withdrawalsListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public WithdrawalsListBeanGreenDaoImpl get() {
    // Builds the object, then injects its members; injectMembers returns that same object.
    return MembersInjectors.injectMembers(
        withdrawalsListBeanGreenDaoImplMembersInjector, new WithdrawalsListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<WithdrawalsListBeanGreenDaoImpl> create(
      MembersInjector<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Same as calling the constructor.
    return new WithdrawalsListBeanGreenDaoImpl_Factory(withdrawalsListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
