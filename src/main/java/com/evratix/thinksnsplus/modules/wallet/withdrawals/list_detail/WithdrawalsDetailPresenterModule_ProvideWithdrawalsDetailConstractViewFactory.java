/*
 * Adapts the module's provideView into a Factory the component can chain; get consults the module
 * on each call and refuses a null view.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsDetailPresenterModule_ProvideWithdrawalsDetailConstractViewFactory
    implements Factory<WithdrawalsDetailConstract.View> {
  public final WithdrawalsDetailPresenterModule module;

  public WithdrawalsDetailPresenterModule_ProvideWithdrawalsDetailConstractViewFactory(
      WithdrawalsDetailPresenterModule module) {
    this.module = module;
  }

  /**
   * A module built with a null view makes this throw a NullPointerException with the message below
   * when the presenter is created.
   */
  @Override
  public WithdrawalsDetailConstract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalsDetailConstract.View>
      create(WithdrawalsDetailPresenterModule module) {
    return new WithdrawalsDetailPresenterModule_ProvideWithdrawalsDetailConstractViewFactory(
        module);
  }

  /** Proxies {@link WithdrawalsDetailPresenterModule#provideView()}. */
  public static WithdrawalsDetailConstract.View proxyProvideView(
      WithdrawalsDetailPresenterModule instance) {
    // Unlike get, this path applies no null check.
    return instance.provideView();
  }
}
