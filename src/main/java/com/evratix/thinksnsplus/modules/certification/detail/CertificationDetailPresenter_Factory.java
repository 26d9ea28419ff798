/*
 * Builds a CertificationDetailPresenter by constructing it with the view from rootViewProvider,
 * then running the members injector on it to fill its repository, DAO and base-class fields.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationDetailPresenter_Factory implements Factory<CertificationDetailPresenter> {
  public final MembersInjector<CertificationDetailPresenter> certificationDetailPresenterMembersInjector;

  public final Provider<CertificationDetailContract.View> rootViewProvider;

  public CertificationDetailPresenter_Factory(
      MembersInjector<CertificationDetailPresenter> certificationDetailPresenterMembersInjector,
      Provider<CertificationDetailContract.View> rootViewProvider) {  
    this.certificationDetailPresenterMembersInjector = certificationDetailPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CertificationDetailPresenter get() {  
    // Nothing here caches the result: each get fetches the view, constructs a new presenter and
    // injects it, so any scoping has to come from a wrapper around this factory.
    return MembersInjectors.injectMembers(
        certificationDetailPresenterMembersInjector, new CertificationDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<CertificationDetailPresenter> create(
      MembersInjector<CertificationDetailPresenter> certificationDetailPresenterMembersInjector,
      Provider<CertificationDetailContract.View> rootViewProvider) {  
    return new CertificationDetailPresenter_Factory(certificationDetailPresenterMembersInjector, rootViewProvider);
  }
}
