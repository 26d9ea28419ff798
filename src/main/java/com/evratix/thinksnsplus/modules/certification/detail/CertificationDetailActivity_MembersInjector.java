/*
 * Injects a CertificationDetailActivity by handing the presenter provider to
 * BaseActivity_MembersInjector.injectPresenter, so the presenter is stored through the base
 * activity rather than a field of this activity class.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationDetailActivity_MembersInjector implements MembersInjector<CertificationDetailActivity> {
  public final Provider<CertificationDetailPresenter> presenterProvider;

  public CertificationDetailActivity_MembersInjector(Provider<CertificationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationDetailActivity> create(Provider<CertificationDetailPresenter> presenterProvider) {
    return new CertificationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificationDetailActivity instance) {
    // Checked before delegating, so a null activity never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so BaseActivity_MembersInjector decides when
    // get is called.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
