/*
 * Creates FollowFansBeanGreenDaoImpl objects for Dagger. Each get() builds a new instance from the
 * Application given by contextProvider and then passes it through the members injector. The
 * factory itself never reuses an instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowFansBeanGreenDaoImpl_Factory implements Factory<FollowFansBeanGreenDaoImpl> {
  /**
   * Fills the new instance's injected members after the constructor.
   */
  private final MembersInjector<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public FollowFansBeanGreenDaoImpl_Factory(
      MembersInjector<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.followFansBeanGreenDaoImplMembersInjector = followFansBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowFansBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        followFansBeanGreenDaoImplMembersInjector, new FollowFansBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static factory taking the same two arguments as the constructor.
   */
  public static Factory<FollowFansBeanGreenDaoImpl> create(
      MembersInjector<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new FollowFansBeanGreenDaoImpl_Factory(followFansBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
