/*
 * Builds a LoginPresenter from the view given by viewProvider, then runs
 * loginPresenterMembersInjector on it to fill its injected fields.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  public final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  public final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call constructs a new presenter. The constructor receives the view first and field
    // injection runs afterwards, so the injected fields are still unset while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, viewProvider);
  }
}
