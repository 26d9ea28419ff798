/*
 * Sets the area-list fragment's presenter field straight from the held provider. The component
 * builds one instance of this class and calls injectMembers for each fragment it injects.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListFragment_MembersInjector implements MembersInjector<AreaListFragment> {
  public final Provider<AreaListPresenter> presenterProvider;

  public AreaListFragment_MembersInjector(Provider<AreaListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AreaListFragment> create(
      Provider<AreaListPresenter> presenterProvider) {
    return new AreaListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AreaListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it cannot be private. In this package's component the
    // provider is DoubleCheck-backed, so repeat injections get the same presenter.
    instance.mAreaListPresenter = presenterProvider.get();
  }
}
