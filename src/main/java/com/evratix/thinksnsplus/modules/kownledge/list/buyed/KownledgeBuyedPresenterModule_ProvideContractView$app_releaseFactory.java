/*
 * Supplies the KownledgeBuyedContract.View by calling KownledgeBuyedPresenterModule.provideView on
 * each get(). Any reuse of the view depends on the module or on the provider that wraps this
 * factory.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KownledgeBuyedPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<KownledgeBuyedContract.View> {  
  public final KownledgeBuyedPresenterModule module;

  public KownledgeBuyedPresenterModule_ProvideContractView$app_releaseFactory(
      KownledgeBuyedPresenterModule module) {  
    this.module = module;
  }

  /**
   * Turns a null view from the module into a NullPointerException with this message, so a
   * presenter is never built with a null view.
   */
  @Override
  public KownledgeBuyedContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownledgeBuyedContract.View> create(KownledgeBuyedPresenterModule module) {  
    return new KownledgeBuyedPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
