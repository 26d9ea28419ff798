/*
 * Builds a CertificationInputPresenter in two phases. The constructor receives the view from
 * rootViewProvider, then the stored members injector fills the remaining fields.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationInputPresenter_Factory implements Factory<CertificationInputPresenter> {
  public final MembersInjector<CertificationInputPresenter> certificationInputPresenterMembersInjector;

  public final Provider<CertificationInputContract.View> rootViewProvider;

  public CertificationInputPresenter_Factory(MembersInjector<CertificationInputPresenter> certificationInputPresenterMembersInjector, Provider<CertificationInputContract.View> rootViewProvider) {
    this.certificationInputPresenterMembersInjector = certificationInputPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * The view is fetched and the presenter constructed first. MembersInjectors.injectMembers then
   * runs the injector on that instance and returns it, so callers get a fully injected object.
   * Each call builds a new presenter; reuse comes only from the DoubleCheck wrapper in the
   * component.
   */
  @Override
  public CertificationInputPresenter get() {
    return MembersInjectors.injectMembers(
        certificationInputPresenterMembersInjector, new CertificationInputPresenter(rootViewProvider.get()));
  }

  public static Factory<CertificationInputPresenter> create(MembersInjector<CertificationInputPresenter> certificationInputPresenterMembersInjector, Provider<CertificationInputContract.View> rootViewProvider) {
    return new CertificationInputPresenter_Factory(certificationInputPresenterMembersInjector, rootViewProvider);
  }
}
