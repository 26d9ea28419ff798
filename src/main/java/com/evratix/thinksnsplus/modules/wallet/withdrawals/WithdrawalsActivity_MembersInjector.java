/*
 * Injects a WithdrawalsActivity by passing its presenter provider to the base activity's injector,
 * which sets the presenter field. It rejects a null activity.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsActivity_MembersInjector implements MembersInjector<WithdrawalsActivity> {
  public final Provider<WithDrawalsPresenter> presenterProvider;

  public WithdrawalsActivity_MembersInjector(Provider<WithDrawalsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalsActivity> create(
      Provider<WithDrawalsPresenter> presenterProvider) {
    return new WithdrawalsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity declares nothing injectable itself, so all injection goes through the base
    // activity's presenter field.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
