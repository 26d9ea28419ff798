/*
 * Fills the injectable fields of an already constructed MineCoinsPresenter from three providers.
 * injectMembers first runs the base presenter's Application and method injection. It then sets the
 * base dynamic repository through the app-level base injector. Last, it assigns mBillRepository
 * directly, so superclass members are in place before the subclass field. create only wraps the
 * providers.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCoinsPresenter_MembersInjector
    implements MembersInjector<MineCoinsPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<BillRepository> billRepositoryProvider;

  public MineCoinsPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<BillRepository> billRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.billRepositoryProvider = billRepositoryProvider;
  }

  @Override
  public void injectMembers(MineCoinsPresenter instance) {
    // A null instance fails here with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider);
    // get() is called on every injection, so each presenter receives whatever the bill repository
    // provider yields at that moment.
    instance.mBillRepository = billRepositoryProvider.get();
  }

  public static MembersInjector<MineCoinsPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<BillRepository> billRepositoryProvider) {
    return new MineCoinsPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, billRepositoryProvider);
  }
}
