/*
 * Creates an InfoListPresenter in two steps: the view from viewProvider goes to the constructor,
 * then the members injector fills the other fields. Nothing is kept, so each get builds a new
 * presenter, and DaggerInfoListComponent wraps this factory in DoubleCheck to share one.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoListPresenter_Factory implements Factory<InfoListPresenter> {
  public final MembersInjector<InfoListPresenter> infoListPresenterMembersInjector;

  public final Provider<InfoListContract.View> viewProvider;

  public InfoListPresenter_Factory(
      MembersInjector<InfoListPresenter> infoListPresenterMembersInjector,
      Provider<InfoListContract.View> viewProvider) {
    this.infoListPresenterMembersInjector = infoListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoListPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting, so the presenter
    // is handed out only after its fields are set.
    return MembersInjectors.injectMembers(
        infoListPresenterMembersInjector, new InfoListPresenter(viewProvider.get()));
  }

  public static Factory<InfoListPresenter> create(
      MembersInjector<InfoListPresenter> infoListPresenterMembersInjector,
      Provider<InfoListContract.View> viewProvider) {
    return new InfoListPresenter_Factory(infoListPresenterMembersInjector, viewProvider);
  }
}
