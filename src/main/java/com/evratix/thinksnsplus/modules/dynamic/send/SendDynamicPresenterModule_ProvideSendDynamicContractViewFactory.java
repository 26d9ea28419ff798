/*
 * Supplies the send screen's contract view by calling the module on each get, throwing
 * NullPointerException if the module returns null.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.internal.Factory;

public final class SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory implements Factory<SendDynamicContract.View> {
  public final SendDynamicPresenterModule module;

  public SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(SendDynamicPresenterModule module) {  
    this.module = module;
  }

  @Override
  public SendDynamicContract.View get() {  
    // There is no caching here, so each get asks the module again.
    SendDynamicContract.View provided = module.provideContractView();
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SendDynamicContract.View> create(SendDynamicPresenterModule module) {  
    return new SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(module);
  }

  /**
   * Unlike get, this calls the module directly and returns its result without the null check.
   */
  public static SendDynamicContract.View proxyProvideContractView(SendDynamicPresenterModule module) {
    return module.provideContractView();
  }
}
