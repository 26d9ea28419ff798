/*
 * Builds BackgroundRequestTaskBeanGreenDaoImpl for Dagger. get() asks contextProvider for the
 * Application, passes it to a new instance and runs the members injector on that instance before
 * returning it. No instance is cached, so each get() makes a new one. create builds the factory
 * from the same two dependencies.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BackgroundRequestTaskBeanGreenDaoImpl_Factory implements Factory<BackgroundRequestTaskBeanGreenDaoImpl> {
  /**
   * Runs on every instance get() creates, after the constructor.
   */
  private final MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public BackgroundRequestTaskBeanGreenDaoImpl_Factory(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.backgroundRequestTaskBeanGreenDaoImplMembersInjector = backgroundRequestTaskBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRequestTaskBeanGreenDaoImpl get() {
    // The constructor keeps nothing from the Application it receives, but the provider is still
    // called once per get().
    return MembersInjectors.injectMembers(
        backgroundRequestTaskBeanGreenDaoImplMembersInjector, new BackgroundRequestTaskBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<BackgroundRequestTaskBeanGreenDaoImpl> create(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new BackgroundRequestTaskBeanGreenDaoImpl_Factory(backgroundRequestTaskBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
