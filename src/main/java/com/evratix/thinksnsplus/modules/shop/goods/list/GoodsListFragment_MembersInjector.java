/*
 * Assigns the goods list fragment's presenter field from a presenter provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListFragment_MembersInjector
    implements MembersInjector<GoodsListFragment> {
  public final Provider<GoodsListPresenter> presenterProvider;

  public GoodsListFragment_MembersInjector(Provider<GoodsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListFragment> create(
      Provider<GoodsListPresenter> presenterProvider) {
    return new GoodsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListFragment instance) {
    if (instance == null) {
      // A null fragment throws before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection. With the DoubleCheck provider from the component, injecting
    // twice assigns the same presenter both times.
    instance.presenter = presenterProvider.get();
  }
}
