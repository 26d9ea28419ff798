/*
 * Injects an InfoActivity by passing the activity and the presenter provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  public final Provider<InfoContainerPresenter> presenterProvider;

  public InfoActivity_MembersInjector(Provider<InfoContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoActivity> create(Provider<InfoContainerPresenter> presenterProvider) {
    return new InfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
