/*
 * Sets the presenter on a SendDynamicActivity through the base activity injector, after rejecting
 * a null activity with NullPointerException.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicActivity_MembersInjector implements MembersInjector<SendDynamicActivity> {
  public final Provider<SendDynamicPresenter> presenterProvider;

  public SendDynamicActivity_MembersInjector(Provider<SendDynamicPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendDynamicActivity> create(Provider<SendDynamicPresenter> presenterProvider) {  
      return new SendDynamicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendDynamicActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider rather than a presenter. Because the component wraps it in
    // DoubleCheck, every activity injected by one component shares a presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
