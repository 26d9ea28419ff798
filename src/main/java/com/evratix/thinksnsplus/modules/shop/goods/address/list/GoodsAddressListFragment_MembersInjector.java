/*
 * Sets the presenter field of a GoodsAddressListFragment from the provider it is given; the
 * component creates it with its cached presenter provider and calls injectMembers from inject().
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAddressListFragment_MembersInjector implements MembersInjector<GoodsAddressListFragment> {
  public final Provider<GoodsAddressListPresenter> presenterProvider;

  public GoodsAddressListFragment_MembersInjector(Provider<GoodsAddressListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsAddressListFragment> create(Provider<GoodsAddressListPresenter> presenterProvider) {
    return new GoodsAddressListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsAddressListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; with the component's DoubleCheck provider the same
    // presenter comes back each time.
    instance.presenter = presenterProvider.get();
  }
}
