/*
 * Supplies the message list view by calling the module's getView on every get(); nothing is cached
 * here. A null view fails with a NullPointerException instead of being returned.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KownOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<KownOrderMsgListContract.View> {
  public final KownOrderMsgListPresenterModule presenterModule;

  public KownOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory(KownOrderMsgListPresenterModule presenterModule) {
    this.presenterModule = presenterModule;
  }

  @Override
  public KownOrderMsgListContract.View get() {
    // The message blames the @Provides method, so a null here points to what getView returned, not
    // to this factory.
    return Preconditions.checkNotNull(
        presenterModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownOrderMsgListContract.View> create(KownOrderMsgListPresenterModule presenterModule) {
    return new KownOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory(presenterModule);
  }
}
