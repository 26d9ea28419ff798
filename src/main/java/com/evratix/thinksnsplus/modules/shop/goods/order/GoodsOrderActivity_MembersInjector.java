/*
 * Gives a goods-order activity its presenter by handing the component's presenter provider to the
 * base activity injector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderActivity_MembersInjector
    implements MembersInjector<GoodsOrderActivity> {
  public final Provider<GoodsOrderPresenter> presenterProvider;

  public GoodsOrderActivity_MembersInjector(Provider<GoodsOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsOrderActivity> create(
      Provider<GoodsOrderPresenter> presenterProvider) {
    return new GoodsOrderActivity_MembersInjector(presenterProvider);
  }

  /**
   * A null activity is rejected before the provider is touched, so no presenter is created for a
   * missing target.
   */
  @Override
  public void injectMembers(GoodsOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
