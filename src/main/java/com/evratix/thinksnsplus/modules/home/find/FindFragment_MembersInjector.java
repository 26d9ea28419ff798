/*
 * Fills the circleRepository field of a FindFragment from a Provider of BaseCircleRepository,
 * acting as a Dagger MembersInjector. The Provider is stored once, through the constructor or
 * create, and every injection calls get on it. Whether fragments share one repository therefore
 * depends on how that Provider is bound.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  public final Provider<BaseCircleRepository> circleRepositoryProvider;

  public FindFragment_MembersInjector(Provider<BaseCircleRepository> circleRepositoryProvider) {
    this.circleRepositoryProvider = circleRepositoryProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    return new FindFragment_MembersInjector(circleRepositoryProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // A null instance fails here, before the Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.circleRepository = circleRepositoryProvider.get();
  }

  /**
   * This static form has no null check, so for a null instance get still runs before the field
   * write throws.
   */
  public static void injectCircleRepository(
      FindFragment instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
    instance.circleRepository = circleRepositoryProvider.get();
  }
}
