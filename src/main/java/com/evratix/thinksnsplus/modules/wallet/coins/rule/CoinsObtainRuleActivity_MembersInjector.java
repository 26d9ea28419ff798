/*
 * Injects a CoinsObtainRuleActivity by passing presenterProvider to the base activity's presenter
 * injector; the presenter comes from that provider at each injection.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsObtainRuleActivity_MembersInjector implements MembersInjector<CoinsObtainRuleActivity> {
  public final Provider<CoinsObtainRulePresenter> presenterProvider;

  public CoinsObtainRuleActivity_MembersInjector(Provider<CoinsObtainRulePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CoinsObtainRuleActivity instance) {
    // A null activity throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only step: the inherited presenter is set through the BaseActivity injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<CoinsObtainRuleActivity> create(
      Provider<CoinsObtainRulePresenter> presenterProvider) {
    return new CoinsObtainRuleActivity_MembersInjector(presenterProvider);
  }
}
