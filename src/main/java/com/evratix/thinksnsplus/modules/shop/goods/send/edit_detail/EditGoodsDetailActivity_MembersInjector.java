/*
 * Gives an EditGoodsDetailActivity its presenter through the base activity's injector helper,
 * using the presenter provider that the component passes to create.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsDetailActivity_MembersInjector
        implements MembersInjector<EditGoodsDetailActivity> {
  public final Provider<EditGoodsDetailPresenter> mPresenterProvider;

  public EditGoodsDetailActivity_MembersInjector(
      Provider<EditGoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditGoodsDetailActivity> create(
          Provider<EditGoodsDetailPresenter> mPresenterProvider) {
    return new EditGoodsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditGoodsDetailActivity instance) {
    // A null activity throws NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a presenter, is handed on, so when get is called is left to
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }

}
