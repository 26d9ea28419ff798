/*
 * Hands the module's view to Dagger. Each get calls provideView again and rejects a null view with
 * a NullPointerException carrying the message below. The module must therefore hold a non-null
 * view before the first presenter is made.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory implements Factory<HeadPortraitViewContract.View> {
  public final HeadPortraitViewPresenterModule module;

  public HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory(HeadPortraitViewPresenterModule module) {
    this.module = module;
  }

  @Override
  public HeadPortraitViewContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeadPortraitViewContract.View> create(HeadPortraitViewPresenterModule module) {
    return new HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory(module);
  }
}
