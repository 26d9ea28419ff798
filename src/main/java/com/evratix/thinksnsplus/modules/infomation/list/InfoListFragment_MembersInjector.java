/*
 * Sets the fragment's mInfoListPresenter field from a presenter provider; with the component's
 * DoubleCheck provider, repeated injections give the same presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoListFragment_MembersInjector implements MembersInjector<InfoListFragment> {
  public final Provider<InfoListPresenter> presenterProvider;

  public InfoListFragment_MembersInjector(Provider<InfoListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoListFragment> create(Provider<InfoListPresenter> presenterProvider) {
    return new InfoListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoListFragment instance) {
    // A null fragment fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mInfoListPresenter = presenterProvider.get();
  }
}
