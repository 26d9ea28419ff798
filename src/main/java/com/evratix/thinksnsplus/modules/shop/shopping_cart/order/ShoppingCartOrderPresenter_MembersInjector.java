/*
 * Fills a ShoppingCartOrderPresenter's dependencies: the inherited Application and method hook,
 * the app-level BaseDynamicRepository, and its own ShopRepository, stored in the field
 * mShopRepository.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartOrderPresenter_MembersInjector
    implements MembersInjector<ShoppingCartOrderPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  public ShoppingCartOrderPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShoppingCartOrderPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShoppingCartOrderPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShoppingCartOrderPresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go in first and the class's own field last, matching the base-to-subclass
    // order used for the cart presenter.
    com.evratix.common.mvp.BasePresenter_MembersInjector.injectApplication(
        instance, applicationProvider);
    // This step receives only the instance, so it uses none of the three providers.
    com.evratix.common.mvp.BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Calls get on each injection; the field is assigned directly, so it must stay visible to this
    // package.
    instance.mShopRepository = shopRepositoryProvider.get();
  }
}
