/*
 * Dagger members injector for CoinsObtainRuleFragment: create wraps a presenter provider, and
 * injectMembers writes a presenter from that provider into the fragment's public field.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on CoinsObtainRuleFragment from its provider.
 */
public final class CoinsObtainRuleFragment_MembersInjector implements MembersInjector<CoinsObtainRuleFragment> {
  public final Provider<CoinsObtainRulePresenter> presenterProvider;

  public CoinsObtainRuleFragment_MembersInjector(Provider<CoinsObtainRulePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoinsObtainRuleFragment> create(
      Provider<CoinsObtainRulePresenter> presenterProvider) {
    return new CoinsObtainRuleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoinsObtainRuleFragment instance) {
    // A null fragment is refused with an exception before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, once per fragment.
    instance.mCoinsObtainRulePresenter = presenterProvider.get();
  }
}
