/*
 * Sets the presenter of an InitPasswordActivity. The component creates this with the presenter
 * provider. injectMembers rejects null and passes the provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPasswordActivity_MembersInjector implements MembersInjector<InitPasswordActivity> {
  private final Provider<InitPasswordPresenter> mPresenterProvider;

  public InitPasswordActivity_MembersInjector(Provider<InitPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InitPasswordActivity> create(
      Provider<InitPasswordPresenter> mPresenterProvider) {
    return new InitPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InitPasswordActivity instance) {
    // Fails at once on a null activity, so no provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }
}
