/*
 * Creates a new LocationPresenter on every get: it passes the current view to the constructor,
 * then runs the member injector on the new instance before returning it.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  public final MembersInjector<LocationPresenter> membersInjector;

  public final Provider<LocationContract.View> viewProvider;

  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter> membersInjector,
      Provider<LocationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public LocationPresenter get() {
    // Nothing is cached, so two calls produce two distinct presenters, each injected separately.
    return MembersInjectors.injectMembers(
        membersInjector, new LocationPresenter(viewProvider.get()));
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> membersInjector,
      Provider<LocationContract.View> viewProvider) {
    return new LocationPresenter_Factory(membersInjector, viewProvider);
  }
}
