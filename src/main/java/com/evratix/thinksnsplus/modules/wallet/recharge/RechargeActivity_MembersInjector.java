/*
 * Fills RechargeActivity's injected presenter from a provider when DaggerRechargeComponent.inject
 * asks it to.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(Provider<RechargePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // A null activity fails here with NullPointerException instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on as is, and BaseActivity_MembersInjector.injectPresenter takes the
    // presenter from it.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
