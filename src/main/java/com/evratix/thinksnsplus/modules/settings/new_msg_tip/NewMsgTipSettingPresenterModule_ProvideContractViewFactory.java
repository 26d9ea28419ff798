/*
 * Exposes the new message tip module's view as a Factory: get reads the view from the module on
 * every call and rejects null, and create wraps a module so the component can chain it into the
 * presenter factory.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMsgTipSettingPresenterModule_ProvideContractViewFactory
    implements Factory<NewMsgTipSettingContract.View> {
  public final NewMsgTipSettingPresenterModule module;

  public NewMsgTipSettingPresenterModule_ProvideContractViewFactory(
      NewMsgTipSettingPresenterModule module) {
    this.module = module;
  }

  @Override
  public NewMsgTipSettingContract.View get() {
    // A null view passed to the module's constructor only surfaces here, as a NullPointerException
    // when the presenter is first built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewMsgTipSettingContract.View> create(
      NewMsgTipSettingPresenterModule module) {
    return new NewMsgTipSettingPresenterModule_ProvideContractViewFactory(module);
  }

  /**
   * Unlike get, this calls provideView without the null check, so a null view is returned as is.
   */
  public static NewMsgTipSettingContract.View proxyProvideView(
      NewMsgTipSettingPresenterModule instance) {
    return instance.provideView();
  }
}
