/*
 * Fills the dependencies of a constructed goods list presenter. The application and base dynamic
 * repository go through base-class injectors. The shop repository and the search history and goods
 * category DAOs are assigned directly. Each injectMembers call pulls from its five providers once,
 * in a fixed sequence, after checking the presenter is not null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListPresenter_MembersInjector implements MembersInjector<GoodsListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  /**
   * The component supplies this provider from SearchHistoryBeanGreenDaoImpl_Factory, built with
   * the application provider.
   */
  public final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryProvider;

  /**
   * The component builds this provider the same way from GoodsCategoriesBeanGreenDaoImpl_Factory.
   */
  public final Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesProvider;

  public GoodsListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryProvider,
      Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.searchHistoryProvider = searchHistoryProvider;
    this.goodsCategoriesProvider = goodsCategoriesProvider;
  }

  @Override
  public void injectMembers(GoodsListPresenter instance) {
    // A null presenter throws NullPointerException before any of the five providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set first and injectMethods runs next. Both come before the repositories
    // and DAOs, so reordering changes which fields are present when injectMethods executes.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // The provider is passed on rather than resolved, so the base presenter injector controls when
    // get() is called.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // The three direct assignments need these fields to be visible to this package. Each one
    // receives whatever its provider returns on this call.
    instance.shopRepository = shopRepositoryProvider.get();
    // With the component's providers, each injection asks the DAO factory again instead of reusing
    // a stored instance.
    instance.searchHistoryBeanGreenDao = searchHistoryProvider.get();
    // This is the last step, so the categories DAO is set only after every earlier dependency has
    // been assigned.
    instance.goodsCategoriesBeanGreenDao = goodsCategoriesProvider.get();
  }

  public static MembersInjector<GoodsListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryProvider,
      Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesProvider) {
    // The arguments are stored in the order given. Swapping two of them fails to compile, because
    // each has a distinct provider type.
    return new GoodsListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider, searchHistoryProvider, goodsCategoriesProvider);
  }
}
