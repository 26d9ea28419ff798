/*
 * Builds SendDynamicDataBeanV2GreenDaoImpl objects for dependency injection. get() constructs a
 * new object from the Application that contextProvider hands out, then passes it through the
 * members injector and returns it. Nothing is cached here, so each call yields a fresh object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendDynamicDataBeanV2GreenDaoImpl_Factory implements Factory<SendDynamicDataBeanV2GreenDaoImpl> {
  /**
   * Sets injected fields only after the constructor has run, so the constructor must not depend on
   * them.
   */
  private final MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public SendDynamicDataBeanV2GreenDaoImpl_Factory(
      MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.sendDynamicDataBeanV2GreenDaoImplMembersInjector = sendDynamicDataBeanV2GreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendDynamicDataBeanV2GreenDaoImpl get() {
    // Builds the object first, then injects members into it; injectMembers returns the same
    // instance.
    return MembersInjectors.injectMembers(
        sendDynamicDataBeanV2GreenDaoImplMembersInjector, new SendDynamicDataBeanV2GreenDaoImpl(contextProvider.get()));
  }

  public static Factory<SendDynamicDataBeanV2GreenDaoImpl> create(
      MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Equivalent to the constructor; either way gives the same factory.
    return new SendDynamicDataBeanV2GreenDaoImpl_Factory(sendDynamicDataBeanV2GreenDaoImplMembersInjector, contextProvider);
  }
}
