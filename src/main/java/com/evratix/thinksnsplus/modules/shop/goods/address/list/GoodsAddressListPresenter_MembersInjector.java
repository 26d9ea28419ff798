/*
 * Fills the inherited fields of a GoodsAddressListPresenter after it has been constructed. It
 * delegates to the injectors of its base presenter classes and uses the application and repository
 * providers supplied by the component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAddressListPresenter_MembersInjector implements MembersInjector<GoodsAddressListPresenter> {
  public final Provider<Application> mContextProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public GoodsAddressListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<GoodsAddressListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {  
    return new GoodsAddressListPresenter_MembersInjector(
        mContextProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsAddressListPresenter instance) {
    // A null presenter is rejected before any field is touched, so a failed call leaves nothing
    // partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run in a fixed order: the application field is set first, then injectMethods is
    // called on the instance, and the repository field is set last. Anything injectMethods reaches
    // can therefore see the application but not yet the repository.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }
}
