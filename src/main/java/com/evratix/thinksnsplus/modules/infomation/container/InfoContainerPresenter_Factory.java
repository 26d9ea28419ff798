/*
 * Builds an InfoContainerPresenter in two steps. First the constructor receives the view from
 * viewProvider, then membersInjector fills the presenter's injected fields and the same instance
 * is returned.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoContainerPresenter_Factory implements Factory<InfoContainerPresenter> {
  public final MembersInjector<InfoContainerPresenter> membersInjector;

  public final Provider<InfoMainContract.InfoContainerView> viewProvider;

  public InfoContainerPresenter_Factory(
      MembersInjector<InfoContainerPresenter> membersInjector,
      Provider<InfoMainContract.InfoContainerView> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoContainerPresenter get() {
    // Injection runs after construction, so the presenter's constructor still sees infoRepository
    // and the other injected members unset. Any code that needs them must run after get() returns.
    return MembersInjectors.injectMembers(
        membersInjector, new InfoContainerPresenter(viewProvider.get()));
  }

  public static Factory<InfoContainerPresenter> create(
      MembersInjector<InfoContainerPresenter> membersInjector,
      Provider<InfoMainContract.InfoContainerView> viewProvider) {
    return new InfoContainerPresenter_Factory(membersInjector, viewProvider);
  }
}
