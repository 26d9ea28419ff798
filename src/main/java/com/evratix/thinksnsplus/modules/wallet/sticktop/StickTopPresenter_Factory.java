/*
 * Dagger factory for StickTopPresenter. Each get() takes the view from its provider, constructs
 * the presenter with it, and then runs the members injector that sets the presenter's injected
 * fields.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StickTopPresenter_Factory implements Factory<StickTopPresenter> {
  private final MembersInjector<StickTopPresenter> stickTopPresenterMembersInjector;

  private final Provider<StickTopContract.View> rootViewProvider;

  public StickTopPresenter_Factory(
      MembersInjector<StickTopPresenter> stickTopPresenterMembersInjector,
      Provider<StickTopContract.View> rootViewProvider) {
    this.stickTopPresenterMembersInjector = stickTopPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public StickTopPresenter get() {
    // The presenter is constructed first and injected after, so its injected fields are set only
    // once the constructor has returned. Nothing caches the result, so two calls give two
    // presenters.
    return MembersInjectors.injectMembers(
        stickTopPresenterMembersInjector, new StickTopPresenter(rootViewProvider.get()));
  }

  public static Factory<StickTopPresenter> create(
      MembersInjector<StickTopPresenter> stickTopPresenterMembersInjector,
      Provider<StickTopContract.View> rootViewProvider) {
    return new StickTopPresenter_Factory(stickTopPresenterMembersInjector, rootViewProvider);
  }
}
