/*
 * Fills a GoodsBrandListPresenter's fields after construction. The inherited BasePresenter members
 * are filled first, then the AppBasePresenter repository, then the presenter's own ShopRepository.
 * The three providers are stored unchanged from create. GoodsBrandListPresenter_Factory calls
 * injectMembers once on each presenter it builds.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsBrandListPresenter_MembersInjector
        implements MembersInjector<GoodsBrandListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  public GoodsBrandListPresenter_MembersInjector(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
          Provider<ShopRepository> shopRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<GoodsBrandListPresenter> create(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
          Provider<ShopRepository> shopRepositoryProvider) {
    return new GoodsBrandListPresenter_MembersInjector(
        applicationProvider, mBaseDynamicRepositoryProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsBrandListPresenter instance) {
    // Null is rejected before any provider is called, so a failed call leaves no part of an object
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application provider itself, not an instance, goes to the BasePresenter helper.
    // injectMethods comes right after it, so that step runs with the application already in place.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // The AppBasePresenter helper also takes a provider and sets the dynamic repository before the
    // subclass field below.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider);
    // The only direct field write. It pulls one ShopRepository from the provider on each
    // injection.
    instance.shopRepository = shopRepositoryProvider.get();
  }

}
