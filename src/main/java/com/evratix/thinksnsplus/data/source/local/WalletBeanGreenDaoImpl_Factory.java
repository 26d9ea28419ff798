package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds WalletBeanGreenDaoImpl objects for dependency injection. get() constructs a new object
 * with the Application from contextProvider, then the members injector sets its injected fields
 * and the object is returned. Nothing is kept, so each call gives a new object.
 */
public final class WalletBeanGreenDaoImpl_Factory implements Factory<WalletBeanGreenDaoImpl> {
  /**
   * Runs after the constructor, so the constructor can't use the fields it sets.
   */
  private final MembersInjector<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public WalletBeanGreenDaoImpl_Factory(
      MembersInjector<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.walletBeanGreenDaoImplMembersInjector = walletBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletBeanGreenDaoImpl get() {
    // injectMembers returns the object it was given.
    return MembersInjectors.injectMembers(
        walletBeanGreenDaoImplMembersInjector, new WalletBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<WalletBeanGreenDaoImpl> create(
      MembersInjector<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Gives the same factory as the constructor.
    return new WalletBeanGreenDaoImpl_Factory(walletBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
