/*
 * Builds a CreateActivitiesPresenter: the view from viewProvider goes to the constructor, then
 * membersInjector fills its fields. Every get constructs a new presenter, and
 * DaggerCreateActivitiesComponent uses this factory without memoizing it.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateActivitiesPresenter_Factory implements Factory<CreateActivitiesPresenter> {
  public final MembersInjector<CreateActivitiesPresenter> membersInjector;

  public final Provider<CreateActivitiesContract.View> viewProvider;

  public CreateActivitiesPresenter_Factory(
          MembersInjector<CreateActivitiesPresenter> membersInjector,
          Provider<CreateActivitiesContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateActivitiesPresenter get() {
    // The constructor runs before field injection, so the repositories and the Application are not
    // yet set inside the constructor. injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateActivitiesPresenter(viewProvider.get()));
  }

  public static Factory<CreateActivitiesPresenter> create(
          MembersInjector<CreateActivitiesPresenter> membersInjector,
          Provider<CreateActivitiesContract.View> viewProvider) {
    return new CreateActivitiesPresenter_Factory(membersInjector, viewProvider);
  }
}
