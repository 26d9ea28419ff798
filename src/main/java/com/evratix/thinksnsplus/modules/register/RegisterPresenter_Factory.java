/*
 * Makes a RegisterPresenter on every get call. The view comes from the provider and goes to the
 * constructor, then the members injector fills the inherited fields and the presenter's
 * repositories and feed type DAO.
 */
package com.evratix.thinksnsplus.modules.register;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<RegisterContract.View> rootViewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> rootViewProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor runs before member injection, so the repositories and the DAO are still null
    // inside the constructor. Every call returns a new instance.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(rootViewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> rootViewProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, rootViewProvider);
  }
}
