/*
 * Sets the presenter on a SendCertificationActivity by passing the presenter provider to
 * BaseActivity_MembersInjector.injectPresenter; the component's inject method delegates here.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCertificationActivity_MembersInjector
    implements MembersInjector<SendCertificationActivity> {
  private final Provider<SendCertificationPresenter> presenterProvider;

  public SendCertificationActivity_MembersInjector(
      Provider<SendCertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendCertificationActivity> create(
      Provider<SendCertificationPresenter> presenterProvider) {
    return new SendCertificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendCertificationActivity instance) {
    // The null check throws before the provider is touched, so no presenter gets built for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
