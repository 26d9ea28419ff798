/*
 * Completes an AddGoodsAddressPresenter after construction by setting its Application and
 * BaseDynamicRepository through the base-class injectors and running injectMethods on it. The
 * presenter factory calls this right after the constructor, and the component supplies both
 * providers.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodsAddressPresenter_MembersInjector implements MembersInjector<AddGoodsAddressPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public AddGoodsAddressPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(AddGoodsAddressPresenter instance) {
    // A null presenter throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three steps run in this order, so whatever injectMethods does on the instance happens
    // after the application is set and before the repository is set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }

  public static MembersInjector<AddGoodsAddressPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    return new AddGoodsAddressPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }
}
