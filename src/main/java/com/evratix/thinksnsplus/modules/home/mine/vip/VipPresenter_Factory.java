/*
 * Builds a VipPresenter by constructing it with the view from viewProvider, then running the
 * members injector on it. A new presenter comes out of every get() call unless the caller wraps
 * this factory in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  public final MembersInjector<VipPresenter> vipPresenterMembersInjector;

  public final Provider<VipContract.View> viewProvider;

  public VipPresenter_Factory(
      MembersInjector<VipPresenter> vipPresenterMembersInjector,
      Provider<VipContract.View> viewProvider) {
    this.vipPresenterMembersInjector = vipPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public VipPresenter get() {
    // The presenter must exist before injection, so construction comes first. The injector then
    // sets the application and repository on that same instance.
    return MembersInjectors.injectMembers(
        vipPresenterMembersInjector, new VipPresenter(viewProvider.get()));
  }

  public static Factory<VipPresenter> create(
      MembersInjector<VipPresenter> vipPresenterMembersInjector,
      Provider<VipContract.View> viewProvider) {
    return new VipPresenter_Factory(vipPresenterMembersInjector, viewProvider);
  }
}
