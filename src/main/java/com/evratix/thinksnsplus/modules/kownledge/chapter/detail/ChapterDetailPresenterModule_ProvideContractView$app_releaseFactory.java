/*
 * Turns ChapterDetailPresenterModule.provideContractView$app_release into a Factory for
 * ChapterDetailContract.View, calling the module on each get. A null return throws
 * NullPointerException with the message below, so it never reaches the presenter constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterDetailPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<ChapterDetailContract.View> {
  public final ChapterDetailPresenterModule module;

  public ChapterDetailPresenterModule_ProvideContractView$app_releaseFactory(
      ChapterDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChapterDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterDetailContract.View> create(ChapterDetailPresenterModule module) {
    return new ChapterDetailPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
