/*
 * Builds SystemConversationBeanGreenDaoImpl objects for dependency injection. get() fetches the
 * Application from contextProvider, constructs a new object with it, then runs the members
 * injector over that object and returns it. No instance is held, so each get() returns a different
 * object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemConversationBeanGreenDaoImpl_Factory implements Factory<SystemConversationBeanGreenDaoImpl> {
  /**
   * Runs after construction, so the constructor cannot see the fields this injector sets.
   */
  private final MembersInjector<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public SystemConversationBeanGreenDaoImpl_Factory(
      MembersInjector<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.systemConversationBeanGreenDaoImplMembersInjector = systemConversationBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemConversationBeanGreenDaoImpl get() {
    // injectMembers fills the fields of the new object and returns it unchanged in identity.
    return MembersInjectors.injectMembers(
        systemConversationBeanGreenDaoImplMembersInjector, new SystemConversationBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<SystemConversationBeanGreenDaoImpl> create(
      MembersInjector<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Gives the same factory as the constructor.
    return new SystemConversationBeanGreenDaoImpl_Factory(systemConversationBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
