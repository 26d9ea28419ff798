/*
 * Supplies the certification detail view by calling the module's provideView on each get.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationDetailPresenterModule_ProvideCertificationDetailContractViewFactory implements Factory<CertificationDetailContract.View> {
  public final CertificationDetailPresenterModule module;

  public CertificationDetailPresenterModule_ProvideCertificationDetailContractViewFactory(CertificationDetailPresenterModule module) {  
    this.module = module;
  }

  @Override
  public CertificationDetailContract.View get() {  
    // A null from provideView throws a NullPointerException with this message, so the presenter is
    // never built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationDetailContract.View> create(CertificationDetailPresenterModule module) {  
    return new CertificationDetailPresenterModule_ProvideCertificationDetailContractViewFactory(module);
  }
}
