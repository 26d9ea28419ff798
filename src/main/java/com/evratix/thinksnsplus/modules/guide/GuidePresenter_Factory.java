/*
 * Builds a GuidePresenter through its constructor with the view, then runs the members injector on
 * it. Injected fields are therefore set only after the constructor returns and cannot be used
 * inside it.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> membersInjector;

  private final Provider<GuideContract.View> viewProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> membersInjector, Provider<GuideContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GuidePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new GuidePresenter(viewProvider.get()));
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> membersInjector, Provider<GuideContract.View> viewProvider) {
    return new GuidePresenter_Factory(membersInjector, viewProvider);
  }
}
