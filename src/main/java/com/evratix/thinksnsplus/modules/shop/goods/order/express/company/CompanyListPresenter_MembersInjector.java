/*
 * Fills the injectable members of a company list presenter in a fixed order: the application and
 * method injection from the base presenter, then the dynamic repository from the app base
 * presenter, and last its own shop repository field. Values are drawn from the providers at
 * injection time, so sharing depends on how those providers are scoped.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListPresenter_MembersInjector implements MembersInjector<CompanyListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  public CompanyListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public void injectMembers(CompanyListPresenter instance) {
    // A null presenter is rejected with NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class injection happens first, so base fields and methods are handled before the
    // subclass field below.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // One get() per injection; an unscoped provider yields a new ShopRepository for each
    // presenter.
    instance.shopRepository = shopRepositoryProvider.get();
  }

  public static MembersInjector<CompanyListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new CompanyListPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, shopRepositoryProvider);
  }
}
