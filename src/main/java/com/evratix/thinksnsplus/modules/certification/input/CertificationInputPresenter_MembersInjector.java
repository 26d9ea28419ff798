/*
 * Fills in an already constructed CertificationInputPresenter using the Application provider
 * stored here.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationInputPresenter_MembersInjector implements MembersInjector<CertificationInputPresenter> {
  public final Provider<Application> applicationProvider;

  public CertificationInputPresenter_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CertificationInputPresenter> create(Provider<Application> applicationProvider) {
    return new CertificationInputPresenter_MembersInjector(applicationProvider);
  }

  /**
   * Rejects null with NullPointerException. It then injects Application before calling
   * injectMethods, so any injected method sees the Application field already set.
   */
  @Override
  public void injectMembers(CertificationInputPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
  }
}
