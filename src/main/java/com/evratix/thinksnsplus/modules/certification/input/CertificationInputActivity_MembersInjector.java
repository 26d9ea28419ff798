/*
 * Injects a CertificationInputActivity by handing its stored presenter provider to
 * BaseActivity_MembersInjector.injectPresenter. The create method and the constructor only store
 * that provider.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationInputActivity_MembersInjector implements MembersInjector<CertificationInputActivity> {
  public final Provider<CertificationInputPresenter> presenterProvider;

  public CertificationInputActivity_MembersInjector(Provider<CertificationInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationInputActivity> create(Provider<CertificationInputPresenter> presenterProvider) {
    return new CertificationInputActivity_MembersInjector(presenterProvider);
  }

  /**
   * A null activity throws NullPointerException before the provider is touched. What is passed on
   * is the provider itself, not a presenter taken from it.
   */
  @Override
  public void injectMembers(CertificationInputActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
