/*
 * Injects a LocationActivity by passing it, together with the presenter provider, to
 * BaseActivity_MembersInjector.injectPresenter; the provider is fixed at construction.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector
    implements MembersInjector<LocationActivity> {
  public final Provider<LocationPresenter> presenterProvider;

  public LocationActivity_MembersInjector(
      Provider<LocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresenter> presenterProvider) {
    return new LocationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // A null activity fails with a NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
