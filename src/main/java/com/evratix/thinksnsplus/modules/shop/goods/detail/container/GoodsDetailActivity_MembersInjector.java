/*
 * Sets the presenter on a goods detail activity by passing this injector's presenter provider to
 * the base activity injector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector
    implements MembersInjector<GoodsDetailActivity> {
  public final Provider<GoodsDetailContanerPresenter> presenterProvider;

  public GoodsDetailActivity_MembersInjector(
      Provider<GoodsDetailContanerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailActivity> create(
      Provider<GoodsDetailContanerPresenter> presenterProvider) {
    return new GoodsDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // A null activity fails before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a presenter, so the base activity injector decides
    // when to call get().
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
