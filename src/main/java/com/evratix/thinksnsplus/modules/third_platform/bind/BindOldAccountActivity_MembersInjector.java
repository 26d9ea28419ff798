/*
 * Fills the presenter field of a BindOldAccountActivity from a supplied presenter provider,
 * handing the assignment to the base activity injector so the activity and its parent class share
 * one injection path.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldAccountActivity_MembersInjector implements MembersInjector<BindOldAccountActivity> {
  public final Provider<BindOldAccountPresenter> presenterProvider;

  public BindOldAccountActivity_MembersInjector(Provider<BindOldAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindOldAccountActivity> create(
      Provider<BindOldAccountPresenter> presenterProvider) {
    return new BindOldAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindOldAccountActivity instance) {
    // Rejects a null activity up front with a NullPointerException, so the presenter provider is
    // never queried for an object that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
