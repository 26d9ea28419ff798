/*
 * Builds ChatGroupBeanGreenDaoImpl for Dagger. get() constructs a new instance with the
 * Application from contextProvider, runs the members injector on it and returns it. No instance is
 * cached, so each call gives a separate object, yet all of them use the one session held by
 * CommonCacheImpl. create makes the factory from its two dependencies.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatGroupBeanGreenDaoImpl_Factory implements Factory<ChatGroupBeanGreenDaoImpl> {
  private final MembersInjector<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public ChatGroupBeanGreenDaoImpl_Factory(
      MembersInjector<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.chatGroupBeanGreenDaoImplMembersInjector = chatGroupBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatGroupBeanGreenDaoImpl get() {
    // The Application is fetched from the provider on each call.
    return MembersInjectors.injectMembers(
        chatGroupBeanGreenDaoImplMembersInjector, new ChatGroupBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<ChatGroupBeanGreenDaoImpl> create(
      MembersInjector<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new ChatGroupBeanGreenDaoImpl_Factory(chatGroupBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
