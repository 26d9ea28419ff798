/*
 * Builds an ActivitiesListPresenter in two stages: it constructs the presenter with a view taken
 * from the view provider, then runs the members injector on that new instance to fill its injected
 * fields.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitiesListPresenter_Factory implements Factory<ActivitiesListPresenter> {
  public final MembersInjector<ActivitiesListPresenter> membersInjector;

  public final Provider<ActivitiesListContract.View> viewProvider;

  public ActivitiesListPresenter_Factory(
      MembersInjector<ActivitiesListPresenter> membersInjector,
      Provider<ActivitiesListContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ActivitiesListPresenter get() {  
    // The view is fetched and the constructor runs first, and field injection follows.
    // MembersInjectors.injectMembers returns the same instance it was given, so the injected
    // fields are never visible as set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new ActivitiesListPresenter(viewProvider.get()));
  }

  public static Factory<ActivitiesListPresenter> create(
      MembersInjector<ActivitiesListPresenter> membersInjector,
      Provider<ActivitiesListContract.View> viewProvider) {  
    return new ActivitiesListPresenter_Factory(membersInjector, viewProvider);
  }
}
