/*
 * Injects a VipActivity by passing the presenter provider to the base-activity injector, which
 * sets the activity's presenter. With the component's DoubleCheck provider, every injection
 * receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  public final Provider<VipPresenter> presenterProvider;

  public VipActivity_MembersInjector(Provider<VipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipActivity> create(Provider<VipPresenter> presenterProvider) {
    return new VipActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    // A null activity fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
