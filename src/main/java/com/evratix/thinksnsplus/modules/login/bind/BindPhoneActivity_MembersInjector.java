/*
 * Injects a BindPhoneActivity by handing its presenter provider to the base activity injector,
 * which sets the inherited presenter field.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  public final Provider<BindPhonePresenter> presenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Null is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> presenterProvider) {
    // Equivalent to the constructor, but the result is typed as a MembersInjector.
    return new BindPhoneActivity_MembersInjector(presenterProvider);
  }
}
