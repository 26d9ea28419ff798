/*
 * Adapts CertificationInputPresenterModule.provideView to a Dagger Factory, so the presenter
 * factory can request the view only when it builds a presenter.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationInputPresenterModule_ProvideCertificationInputContractViewFactory implements Factory<CertificationInputContract.View> {
  public final CertificationInputPresenterModule module;

  public CertificationInputPresenterModule_ProvideCertificationInputContractViewFactory(CertificationInputPresenterModule module) {
    this.module = module;
  }

  /**
   * Each get calls provideView again. A null view throws NullPointerException with the message
   * below, so a module built with a null view passes build and fails only when the presenter is
   * first requested.
   */
  @Override
  public CertificationInputContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationInputContract.View> create(CertificationInputPresenterModule module) {
    return new CertificationInputPresenterModule_ProvideCertificationInputContractViewFactory(module);
  }
}
