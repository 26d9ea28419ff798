/*
 * Builds an ActivitiesContainerPresenter in two steps: the constructor receives the view from
 * containerViewProvider, then membersInjector fills the remaining fields. Each get call creates a
 * new presenter. DaggerActivitiesContainerComponent wraps this factory in DoubleCheck, so there it
 * runs once.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitiesContainerPresenter_Factory
    implements Factory<ActivitiesContainerPresenter> {
  public final MembersInjector<ActivitiesContainerPresenter> membersInjector;

  public final Provider<ActivitiesMainContract.ContainerView> containerViewProvider;

  public ActivitiesContainerPresenter_Factory(
      MembersInjector<ActivitiesContainerPresenter> membersInjector,
      Provider<ActivitiesMainContract.ContainerView> containerViewProvider) {
    this.membersInjector = membersInjector;
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public ActivitiesContainerPresenter get() {
    // The order matters. The constructor runs first, so the application and repository fields are
    // still unset inside it; they are filled only after it returns. injectMembers returns that
    // same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ActivitiesContainerPresenter(containerViewProvider.get()));
  }

  public static Factory<ActivitiesContainerPresenter> create(
      MembersInjector<ActivitiesContainerPresenter> membersInjector,
      Provider<ActivitiesMainContract.ContainerView> containerViewProvider) {
    return new ActivitiesContainerPresenter_Factory(membersInjector, containerViewProvider);
  }
}
