/*
 * Sets the presenter's injected state after construction, starting from the base classes. The
 * application and base-presenter methods come first, then the dynamic repository of
 * AppBasePresenter, then this class's DAO and BillRepository fields. The two local fields are read
 * by calling get on their providers at injection time. The two static helpers each set a single
 * field for callers that inject one dependency at a time.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsDetailPresenter_MembersInjector
    implements MembersInjector<WithdrawalsDetailPresenter> {
  public final Provider<Application> mContextProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplProvider;

  public final Provider<BillRepository> billRepositoryProvider;

  public WithdrawalsDetailPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplProvider,
      Provider<BillRepository> billRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.withdrawalsListBeanGreenDaoImplProvider = withdrawalsListBeanGreenDaoImplProvider;
    this.billRepositoryProvider = billRepositoryProvider;
  }

  public static MembersInjector<WithdrawalsDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplProvider,
      Provider<BillRepository> billRepositoryProvider) {
    return new WithdrawalsDetailPresenter_MembersInjector(
        mContextProvider,
        dynamicRepositoryProvider,
        withdrawalsListBeanGreenDaoImplProvider,
        billRepositoryProvider);
  }

  /**
   * A null presenter is rejected before any field is written, but a provider that throws midway
   * leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(WithdrawalsDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are handled before this class's fields, matching the order of the class
    // hierarchy.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    instance.withdrawalsListBeanGreenDaoImpl = withdrawalsListBeanGreenDaoImplProvider.get();
    instance.billRepository = billRepositoryProvider.get();
  }

  /**
   * Sets only the DAO field, calling get on its provider once; the other fields are untouched.
   */
  public static void injectWithdrawalsListBeanGreenDaoImpl(
      WithdrawalsDetailPresenter instance,
      Provider<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImplProvider) {
    instance.withdrawalsListBeanGreenDaoImpl = withdrawalsListBeanGreenDaoImplProvider.get();
  }

  /**
   * Same pattern as the DAO helper, for the BillRepository field alone.
   */
  public static void injectBillRepository(
      WithdrawalsDetailPresenter instance,
      Provider<BillRepository> billRepositoryProvider) {
    instance.billRepository = billRepositoryProvider.get();
  }
}
