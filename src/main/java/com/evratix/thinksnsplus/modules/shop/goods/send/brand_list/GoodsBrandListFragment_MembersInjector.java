/*
 * Fills a GoodsBrandListFragment's presenter field from a presenter provider. The component
 * creates it with its own shared presenter provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsBrandListFragment_MembersInjector
        implements MembersInjector<GoodsBrandListFragment> {
  public final Provider<GoodsBrandListPresenter> presenterProvider;

  public GoodsBrandListFragment_MembersInjector(
          Provider<GoodsBrandListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsBrandListFragment> create(
          Provider<GoodsBrandListPresenter> presenterProvider) {
    return new GoodsBrandListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsBrandListFragment instance) {
    // A null fragment fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A field write, so presenter must be reachable from this package; whether a new presenter is
    // made depends on the provider passed in.
    instance.presenter = presenterProvider.get();
  }

}
