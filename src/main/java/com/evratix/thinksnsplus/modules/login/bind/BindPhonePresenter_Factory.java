/*
 * Builds a new BindPhonePresenter on each get. The view comes from a provider and is passed to the
 * constructor. The members injector then fills the fields before the presenter is returned, so
 * callers never see a half-injected presenter.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;

  private final Provider<BindPhoneContract.View> rootViewProvider;

  public BindPhonePresenter_Factory(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<BindPhoneContract.View> rootViewProvider) {
    this.bindPhonePresenterMembersInjector = bindPhonePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // Construction comes first and field injection after it, so the presenter's constructor cannot
    // rely on any injected field; they are still null while it runs.
    return MembersInjectors.injectMembers(
        bindPhonePresenterMembersInjector, new BindPhonePresenter(rootViewProvider.get()));
  }

  public static Factory<BindPhonePresenter> create(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<BindPhoneContract.View> rootViewProvider) {
    return new BindPhonePresenter_Factory(bindPhonePresenterMembersInjector, rootViewProvider);
  }
}
