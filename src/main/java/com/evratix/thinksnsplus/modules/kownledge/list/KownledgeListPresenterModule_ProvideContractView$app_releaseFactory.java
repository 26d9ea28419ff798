/*
 * Supplies the KownledgeListContract.View by delegating to
 * KownledgeListPresenterModule.provideView on each get(). Any caching of the view is left to the
 * module or to a wrapping provider.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KownledgeListPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<KownledgeListContract.View> {  
  public final KownledgeListPresenterModule module;

  public KownledgeListPresenterModule_ProvideContractView$app_releaseFactory(
      KownledgeListPresenterModule module) {  
    this.module = module;
  }

  /**
   * A null from provideView becomes a NullPointerException with this message, so the presenter
   * never receives a null view.
   */
  @Override
  public KownledgeListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownledgeListContract.View> create(KownledgeListPresenterModule module) {  
    return new KownledgeListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
