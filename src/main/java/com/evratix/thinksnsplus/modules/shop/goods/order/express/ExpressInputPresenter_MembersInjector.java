/*
 * Fills the injectable members of an express input presenter in a fixed order: first the
 * application and method injection declared on the base presenter, then the dynamic repository of
 * the app base presenter, and last the shop repository field. Each injection asks the providers
 * for values at that moment, so whether repositories are shared between presenters depends on the
 * providers handed to create.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressInputPresenter_MembersInjector implements MembersInjector<ExpressInputPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  public ExpressInputPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public void injectMembers(ExpressInputPresenter instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, from the base presenter down to this class, so base
    // fields are set before the subclass field on the last line.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // Calls get() once per injection; with an unscoped provider every presenter gets its own
    // ShopRepository instance.
    instance.shopRepository = shopRepositoryProvider.get();
  }

  public static MembersInjector<ExpressInputPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ExpressInputPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, shopRepositoryProvider);
  }

  /**
   * Sets only the shop repository and skips the base class steps, for callers that need this one
   * field injected alone.
   */
  public static void injectShopRepository(
      ExpressInputPresenter instance, Provider<ShopRepository> shopRepositoryProvider) {
    instance.shopRepository = shopRepositoryProvider.get();
  }
}
