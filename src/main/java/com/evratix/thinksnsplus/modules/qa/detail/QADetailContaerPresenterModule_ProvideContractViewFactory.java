/*
 * Supplies the QA detail contract view by calling the stored module's provideContract on every
 * get; a null result becomes a NullPointerException, so the presenter never receives a null view.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QADetailContaerPresenterModule_ProvideContractViewFactory implements Factory<QADetailContanerContract.View> {
  public final QADetailContaerPresenterModule module;

  public QADetailContaerPresenterModule_ProvideContractViewFactory(QADetailContaerPresenterModule module) {  
    this.module = module;
  }

  @Override
  public QADetailContanerContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is stored as given; if it were null the failure would surface only at the first
   * get.
   */
  public static Factory<QADetailContanerContract.View> create(QADetailContaerPresenterModule module) {  
    return new QADetailContaerPresenterModule_ProvideContractViewFactory(module);
  }
}
