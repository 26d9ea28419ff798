/*
 * Builds a goods-order presenter in two steps: construct it with the view from the view provider,
 * then run the members injector on the new object to fill its fields. Each get makes a new
 * presenter, and any caching comes from a wrapper such as the component's DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsOrderPresenter_Factory implements Factory<GoodsOrderPresenter> {
  public final MembersInjector<GoodsOrderPresenter> membersInjector;

  public final Provider<GoodsOrderContract.View> contractViewProvider;

  public GoodsOrderPresenter_Factory(
      MembersInjector<GoodsOrderPresenter> membersInjector,
      Provider<GoodsOrderContract.View> contractViewProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public GoodsOrderPresenter get() {
    // Construction happens before field injection, so the presenter's constructor cannot use
    // injected fields such as the repositories.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsOrderPresenter(contractViewProvider.get()));
  }

  public static Factory<GoodsOrderPresenter> create(
      MembersInjector<GoodsOrderPresenter> membersInjector,
      Provider<GoodsOrderContract.View> contractViewProvider) {
    return new GoodsOrderPresenter_Factory(membersInjector, contractViewProvider);
  }
}
