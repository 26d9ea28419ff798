/*
 * Produces FeedTypeGreenDaoImpl objects for Dagger. get() constructs one from the Application
 * supplied by contextProvider and then applies the members injector. Every call yields a new
 * instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedTypeGreenDaoImpl_Factory implements Factory<FeedTypeGreenDaoImpl> {
  /**
   * Applied to each new instance before get() returns it.
   */
  private final MembersInjector<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public FeedTypeGreenDaoImpl_Factory(
      MembersInjector<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.feedTypeGreenDaoImplMembersInjector = feedTypeGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedTypeGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        feedTypeGreenDaoImplMembersInjector, new FeedTypeGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static alternative to the constructor, with the same arguments.
   */
  public static Factory<FeedTypeGreenDaoImpl> create(
      MembersInjector<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new FeedTypeGreenDaoImpl_Factory(feedTypeGreenDaoImplMembersInjector, contextProvider);
  }
}
