/*
 * Supplies DynamicCommentBeanGreenDaoImpl objects to Dagger. Each get() takes the Application from
 * contextProvider and passes it to the constructor. It then runs the members injector on the new
 * object and returns it. The factory holds no instance, so every get() builds a new one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicCommentBeanGreenDaoImpl_Factory implements Factory<DynamicCommentBeanGreenDaoImpl> {
  /**
   * Applied to each new instance after its constructor has run, so any field or method injection
   * is done before the object is handed out.
   */
  private final MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DynamicCommentBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicCommentBeanGreenDaoImplMembersInjector = dynamicCommentBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicCommentBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        dynamicCommentBeanGreenDaoImplMembersInjector, new DynamicCommentBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<DynamicCommentBeanGreenDaoImpl> create(
      MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicCommentBeanGreenDaoImpl_Factory(dynamicCommentBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
