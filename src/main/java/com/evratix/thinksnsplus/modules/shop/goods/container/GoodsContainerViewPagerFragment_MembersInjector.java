/*
 * Supplies a GoodsContainerViewPagerFragment with its ShopRepository. The injector keeps the
 * provider given to create() and, on each injectMembers call, writes one value from it into the
 * fragment's shopRepository field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsContainerViewPagerFragment_MembersInjector implements MembersInjector<GoodsContainerViewPagerFragment> {
  public final Provider<ShopRepository> shopRepositoryProvider;

  public GoodsContainerViewPagerFragment_MembersInjector(Provider<ShopRepository> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<GoodsContainerViewPagerFragment> create(Provider<ShopRepository> shopRepositoryProvider) {
    return new GoodsContainerViewPagerFragment_MembersInjector(shopRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsContainerViewPagerFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopRepository = shopRepositoryProvider.get();
  }
}
