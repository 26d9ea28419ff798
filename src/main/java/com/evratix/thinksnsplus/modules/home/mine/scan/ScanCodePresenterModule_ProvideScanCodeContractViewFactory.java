/*
 * Supplies the scan-code view by asking the module on each get() call. It keeps the module
 * reference it was created with, so the view it returns is whatever the module holds at that
 * moment.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanCodePresenterModule_ProvideScanCodeContractViewFactory
    implements Factory<ScanCodeContract.View> {
  public final ScanCodePresenterModule module;

  public ScanCodePresenterModule_ProvideScanCodeContractViewFactory(
      ScanCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public ScanCodeContract.View get() {
    // A null view from the module shows up here as a NullPointerException with this message. It
    // fails on the first get(), not when the module was built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanCodeContract.View> create(ScanCodePresenterModule module) {
    return new ScanCodePresenterModule_ProvideScanCodeContractViewFactory(module);
  }
}
