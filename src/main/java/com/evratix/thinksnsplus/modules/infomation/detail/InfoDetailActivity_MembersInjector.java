/*
 * Injects an InfoDetailActivity by passing it, with the presenter provider, to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDetailActivity_MembersInjector implements MembersInjector<InfoDetailActivity> {
  public final Provider<InfoDetailPresenter> presenterProvider;

  public InfoDetailActivity_MembersInjector(Provider<InfoDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoDetailActivity> create(Provider<InfoDetailPresenter> presenterProvider) {
    return new InfoDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoDetailActivity instance) {
    // A null activity throws NullPointerException before the presenter provider is used, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
