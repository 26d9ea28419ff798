/*
 * Fills the presenter field of an ActivitiesListFragment from a presenter provider, and the
 * provider is asked for a value on each injectMembers call.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesListFragment_MembersInjector implements MembersInjector<ActivitiesListFragment> {
  public final Provider<ActivitiesListPresenter> presenterProvider;

  public ActivitiesListFragment_MembersInjector(Provider<ActivitiesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivitiesListFragment> create(Provider<ActivitiesListPresenter> presenterProvider) {
    return new ActivitiesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesListFragment instance) {
    // A null fragment fails here with a clear message instead of at the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls get the same presenter depends on the provider passed in;
    // DaggerActivitiesListComponent passes a DoubleCheck-wrapped one, so they do.
    instance.mActivitiesListPresenter = presenterProvider.get();
  }
}
