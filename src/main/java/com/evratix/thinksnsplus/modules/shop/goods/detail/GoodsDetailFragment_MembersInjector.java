/*
 * Gives a GoodsDetailFragment its advert list data-access object. create() stores the provider,
 * and each injectMembers call writes one value from it into the fragment's advertListDao field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailFragment_MembersInjector implements MembersInjector<GoodsDetailFragment> {
  public final Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanDaoProvider;

  public GoodsDetailFragment_MembersInjector(Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanDaoProvider) {
    this.advertListBeanDaoProvider = advertListBeanDaoProvider;
  }

  public static MembersInjector<GoodsDetailFragment> create(Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanDaoProvider) {
    return new GoodsDetailFragment_MembersInjector(advertListBeanDaoProvider);
  }

  @Override
  public void injectMembers(GoodsDetailFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.advertListDao = advertListBeanDaoProvider.get();
  }
}
