/*
 * Creates head portrait presenters. Each get makes a new presenter from the current view and then
 * runs the members injector on it. The application and repository fields are therefore filled only
 * after the constructor has returned, and must not be used inside it. Keeping a single instance is
 * left to the DoubleCheck wrapper in the component.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeadPortraitViewPresenter_Factory implements Factory<HeadPortraitViewPresenter> {
  public final MembersInjector<HeadPortraitViewPresenter> membersInjector;

  public final Provider<HeadPortraitViewContract.View> viewProvider;

  public HeadPortraitViewPresenter_Factory(
      MembersInjector<HeadPortraitViewPresenter> membersInjector,
      Provider<HeadPortraitViewContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeadPortraitViewPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new HeadPortraitViewPresenter(viewProvider.get()));
  }

  public static Factory<HeadPortraitViewPresenter> create(
      MembersInjector<HeadPortraitViewPresenter> membersInjector,
      Provider<HeadPortraitViewContract.View> viewProvider) {
    return new HeadPortraitViewPresenter_Factory(membersInjector, viewProvider);
  }
}
