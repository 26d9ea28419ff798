/*
 * Builds a BindOldAccountPresenter in two steps: the constructor receives the view from
 * viewProvider, and then the members injector fills the presenter's injected fields.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindOldAccountPresenter_Factory implements Factory<BindOldAccountPresenter> {
  public final MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector;

  public final Provider<BindOldAccountContract.View> viewProvider;

  public BindOldAccountPresenter_Factory(
      MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector,
      Provider<BindOldAccountContract.View> viewProvider) {
    this.bindOldAccountPresenterMembersInjector = bindOldAccountPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindOldAccountPresenter get() {
    // Order matters: the presenter exists before its fields are set, so its constructor cannot use
    // the repositories. Each get builds a new presenter; any sharing comes from a caching wrapper
    // placed around this factory.
    return MembersInjectors.injectMembers(
        bindOldAccountPresenterMembersInjector, new BindOldAccountPresenter(viewProvider.get()));
  }

  public static Factory<BindOldAccountPresenter> create(
      MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector,
      Provider<BindOldAccountContract.View> viewProvider) {
    return new BindOldAccountPresenter_Factory(bindOldAccountPresenterMembersInjector, viewProvider);
  }
}
