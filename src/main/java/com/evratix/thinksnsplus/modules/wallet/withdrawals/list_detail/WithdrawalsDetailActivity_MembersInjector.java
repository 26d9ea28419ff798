/*
 * Fills a WithdrawalsDetailActivity's presenter by handing the stored presenter provider to the
 * base activity's injection helper, so the activity gets whatever presenter that provider yields.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsDetailActivity_MembersInjector
    implements MembersInjector<WithdrawalsDetailActivity> {
  public final Provider<WithdrawalsDetailPresenter> presenterProvider;

  public WithdrawalsDetailActivity_MembersInjector(
      Provider<WithdrawalsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalsDetailActivity> create(
      Provider<WithdrawalsDetailPresenter> presenterProvider) {
    return new WithdrawalsDetailActivity_MembersInjector(presenterProvider);
  }

  /**
   * A null activity is rejected with a NullPointerException before the provider is touched.
   */
  @Override
  public void injectMembers(WithdrawalsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
