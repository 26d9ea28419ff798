/*
 * Gives an AddGoodsAddressActivity its presenter by passing the held presenter provider to
 * BaseActivity_MembersInjector.injectPresenter. The component builds one instance of this class
 * through create and calls injectMembers for each activity it injects.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodsAddressActivity_MembersInjector implements MembersInjector<AddGoodsAddressActivity> {
  public final Provider<AddGoodsAddressPresenter> presenterProvider;

  public AddGoodsAddressActivity_MembersInjector(
      Provider<AddGoodsAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddGoodsAddressActivity> create(
      Provider<AddGoodsAddressPresenter> presenterProvider) {
    return new AddGoodsAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddGoodsAddressActivity instance) {
    // A null activity fails fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
