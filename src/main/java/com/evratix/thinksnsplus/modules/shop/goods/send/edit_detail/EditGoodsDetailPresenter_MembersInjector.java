/*
 * Fills an EditGoodsDetailPresenter after construction: base presenter members first, then the
 * AppBasePresenter dynamic repository, then the presenter's own shop and upload repository fields.
 * The four providers come from create unchanged. EditGoodsDetailPresenter_Factory calls
 * injectMembers once for each presenter it builds, right after the constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsDetailPresenter_MembersInjector
        implements MembersInjector<EditGoodsDetailPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public final Provider<ShopRepository> shopRepositoryProvider;

  public final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public EditGoodsDetailPresenter_MembersInjector(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
          Provider<ShopRepository> shopRepositoryProvider,
          Provider<UpLoadRepository> upLoadRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
  }

  public static MembersInjector<EditGoodsDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new EditGoodsDetailPresenter_MembersInjector(
        applicationProvider,
        mBaseDynamicRepositoryProvider,
        shopRepositoryProvider,
        upLoadRepositoryProvider);
  }

  @Override
  public void injectMembers(EditGoodsDetailPresenter instance) {
    // The null check runs before any provider, so no provider's get is called for a null
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BasePresenter helper receives the application provider itself. injectMethods follows, so
    // it runs only after the application step.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // The inherited dynamic repository is set before the subclass fields below, keeping base-class
    // members ahead of subclass members.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider);
    // Direct field writes: one get per repository provider for each injection, shop before upload.
    // Both fields must be reachable from this package.
    instance.mShopRepository = shopRepositoryProvider.get();
    instance.mUpLoadRepository = upLoadRepositoryProvider.get();
  }

}
