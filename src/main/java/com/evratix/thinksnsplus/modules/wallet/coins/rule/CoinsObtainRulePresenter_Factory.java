/*
 * Builds CoinsObtainRulePresenter instances. get constructs one with the View from
 * rootViewProvider and then runs the members injector on it, so the presenter's injected fields
 * are set only after its constructor returns.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoinsObtainRulePresenter_Factory implements Factory<CoinsObtainRulePresenter> {
  public final MembersInjector<CoinsObtainRulePresenter> membersInjector;

  public final Provider<CoinsObtainRuleContract.View> rootViewProvider;

  public CoinsObtainRulePresenter_Factory(
      MembersInjector<CoinsObtainRulePresenter> membersInjector,
      Provider<CoinsObtainRuleContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CoinsObtainRulePresenter get() {
    // Each call creates a new presenter; nothing is cached here, and the injector runs on every
    // new instance.
    return MembersInjectors.injectMembers(
        membersInjector, new CoinsObtainRulePresenter(rootViewProvider.get()));
  }

  public static Factory<CoinsObtainRulePresenter> create(
      MembersInjector<CoinsObtainRulePresenter> membersInjector,
      Provider<CoinsObtainRuleContract.View> rootViewProvider) {
    return new CoinsObtainRulePresenter_Factory(membersInjector, rootViewProvider);
  }
}
