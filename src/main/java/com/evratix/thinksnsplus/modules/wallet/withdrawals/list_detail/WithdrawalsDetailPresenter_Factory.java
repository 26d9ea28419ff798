/*
 * Creates a new WithdrawalsDetailPresenter on each get. The view from the provider goes to the
 * constructor, then the members injector fills the injected fields before the instance is
 * returned.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalsDetailPresenter_Factory implements Factory<WithdrawalsDetailPresenter> {
  public final MembersInjector<WithdrawalsDetailPresenter> withdrawalsDetailPresenterMembersInjector;

  public final Provider<WithdrawalsDetailConstract.View> rootViewProvider;

  public WithdrawalsDetailPresenter_Factory(
      MembersInjector<WithdrawalsDetailPresenter> withdrawalsDetailPresenterMembersInjector,
      Provider<WithdrawalsDetailConstract.View> rootViewProvider) {
    this.withdrawalsDetailPresenterMembersInjector = withdrawalsDetailPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Constructor first, fields second: code in the presenter's constructor cannot use the DAO or
   * repository, and a failing view provider stops creation before any field injection.
   */
  @Override
  public WithdrawalsDetailPresenter get() {
    return MembersInjectors.injectMembers(
        withdrawalsDetailPresenterMembersInjector,
        new WithdrawalsDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<WithdrawalsDetailPresenter> create(
      MembersInjector<WithdrawalsDetailPresenter> withdrawalsDetailPresenterMembersInjector,
      Provider<WithdrawalsDetailConstract.View> rootViewProvider) {
    return new WithdrawalsDetailPresenter_Factory(
        withdrawalsDetailPresenterMembersInjector, rootViewProvider);
  }
}
