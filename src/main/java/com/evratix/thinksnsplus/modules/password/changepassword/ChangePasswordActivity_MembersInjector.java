/*
 * Injects a ChangePasswordActivity by handing the presenter provider to the base-activity
 * injector, which sets the activity's presenter; a null activity is rejected with
 * NullPointerException first.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector
implements MembersInjector<ChangePasswordActivity> {

  public final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  /**
   * Only the inherited presenter is injected; the activity declares no injectable fields of its
   * own here.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
