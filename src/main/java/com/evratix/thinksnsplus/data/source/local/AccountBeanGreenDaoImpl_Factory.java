/*
 * Builds AccountBeanGreenDaoImpl for Dagger. get() creates a new instance from the Application
 * that the provider supplies, then runs the members injector on it and returns it. Nothing is
 * cached, so every get() yields a separate instance, though all of them share one database session
 * through CommonCacheImpl's static field.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountBeanGreenDaoImpl_Factory implements Factory<AccountBeanGreenDaoImpl> {
  private final MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AccountBeanGreenDaoImpl_Factory(
      MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.accountBeanGreenDaoImplMembersInjector = accountBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        accountBeanGreenDaoImplMembersInjector, new AccountBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<AccountBeanGreenDaoImpl> create(
      MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AccountBeanGreenDaoImpl_Factory(accountBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
