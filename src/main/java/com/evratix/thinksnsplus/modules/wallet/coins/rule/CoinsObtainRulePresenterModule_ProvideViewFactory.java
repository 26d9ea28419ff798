/*
 * Wraps the module's provideView as a Factory, so the presenter factory can ask for the View on
 * demand.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinsObtainRulePresenterModule_ProvideViewFactory
    implements Factory<CoinsObtainRuleContract.View> {
  public final CoinsObtainRulePresenterModule module;

  public CoinsObtainRulePresenterModule_ProvideViewFactory(
      CoinsObtainRulePresenterModule module) {
    this.module = module;
  }

  @Override
  public CoinsObtainRuleContract.View get() {
    // Rejects a null View with an exception because provideView is not marked nullable;
    // proxyProvideView below skips this check.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoinsObtainRuleContract.View> create(CoinsObtainRulePresenterModule module) {
    return new CoinsObtainRulePresenterModule_ProvideViewFactory(module);
  }

  public static CoinsObtainRuleContract.View proxyProvideView(CoinsObtainRulePresenterModule instance) {
    return instance.provideView();
  }
}
