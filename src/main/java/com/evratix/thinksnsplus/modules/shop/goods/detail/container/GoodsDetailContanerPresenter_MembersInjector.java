/*
 * Fills the fields of a constructed goods detail presenter. The application and the base dynamic
 * repository are handed over through base-class injectors, and the shop repository is assigned
 * directly. The three providers are fixed at construction, and each injectMembers call draws from
 * them in a set order.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailContanerPresenter_MembersInjector implements
    MembersInjector<GoodsDetailContanerPresenter> {
  /**
   * The field and constructor parameter order, application then base dynamic repository then shop
   * repository, matches the arguments passed to create by the component.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  public GoodsDetailContanerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public void injectMembers(GoodsDetailContanerPresenter instance) {
    // A null presenter throws before any provider is called, so no dependency is fetched for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application goes first, then injectMethods runs, then the repositories follow.
    // Reordering these calls would change which fields are already set when injectMethods
    // executes.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // This step receives the provider rather than an instance, so the base presenter injector
    // decides when get() is called.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // The field is written directly, so it must stay visible to this package. It receives whatever
    // ShopRepository_Factory returns on this call.
    instance.shopRepository = shopRepositoryProvider.get();
  }

  public static MembersInjector<GoodsDetailContanerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new GoodsDetailContanerPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);
  }
}
