/*
 * Dagger members injector for StickTopActivity. injectMembers refuses null, then sets the
 * activity's presenter through the base activity injector, using whatever the presenter provider
 * returns.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickTopActivity_MembersInjector implements MembersInjector<StickTopActivity> {
  private final Provider<StickTopPresenter> presenterProvider;

  public StickTopActivity_MembersInjector(Provider<StickTopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StickTopActivity> create(Provider<StickTopPresenter> presenterProvider) {
    return new StickTopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StickTopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base activity, so the base injector sets it.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
