/*
 * Supplies CompleteAccountContract.View by calling provideView on the held module each time get
 * runs, so every get returns whatever view that module currently holds.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory
        implements Factory<CompleteAccountContract.View> {
  public final CompleteAccountPresenterModule module;

  public CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory(
      CompleteAccountPresenterModule module) {
    this.module = module;
  }

  @Override
  public CompleteAccountContract.View get() {
    // The module constructor accepts null, so a missing view surfaces only here, when get first
    // runs, as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompleteAccountContract.View>
      create(CompleteAccountPresenterModule module) {
    return new CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory(module);
  }
}
