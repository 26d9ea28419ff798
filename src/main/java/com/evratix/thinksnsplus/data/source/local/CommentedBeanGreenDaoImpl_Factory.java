/*
 * Builds CommentedBeanGreenDaoImpl for Dagger. get() constructs a new instance with the
 * Application from contextProvider, runs the members injector on it and returns it. Nothing is
 * cached, so each call gives a separate object, while the database session stays shared through
 * CommonCacheImpl. create makes the factory from its two dependencies.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentedBeanGreenDaoImpl_Factory implements Factory<CommentedBeanGreenDaoImpl> {
  private final MembersInjector<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public CommentedBeanGreenDaoImpl_Factory(
      MembersInjector<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.commentedBeanGreenDaoImplMembersInjector = commentedBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentedBeanGreenDaoImpl get() {
    // The Application is fetched from the provider on each call.
    return MembersInjectors.injectMembers(
        commentedBeanGreenDaoImplMembersInjector, new CommentedBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<CommentedBeanGreenDaoImpl> create(
      MembersInjector<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new CommentedBeanGreenDaoImpl_Factory(commentedBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
