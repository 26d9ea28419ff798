/*
 * Turns the module's provide method into a Factory. Each get calls the module and throws if it
 * returns null. Because the module's constructor accepts a null view and build only checks the
 * module itself, a null view surfaces at the first presenter creation, not when the component is
 * built.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendCertificationPresenterModule_ProvideSendCertificationContractViewFactory
    implements Factory<SendCertificationContract.View> {
  private final SendCertificationPresenterModule module;

  public SendCertificationPresenterModule_ProvideSendCertificationContractViewFactory(
      SendCertificationPresenterModule module) {
    this.module = module;
  }

  @Override
  public SendCertificationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSendCertificationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendCertificationContract.View>
      create(SendCertificationPresenterModule module) {
    return new SendCertificationPresenterModule_ProvideSendCertificationContractViewFactory(module);
  }
}
