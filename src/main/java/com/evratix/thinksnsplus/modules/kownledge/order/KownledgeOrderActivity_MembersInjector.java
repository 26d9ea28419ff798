/*
 * Injects an activity's presenter by handing the presenter provider to
 * BaseActivity_MembersInjector, after rejecting a null activity with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeOrderActivity_MembersInjector implements MembersInjector<KownledgeOrderActivity> {
  public final Provider<KownledgeOrderPresenter> presenterProvider;

  public KownledgeOrderActivity_MembersInjector(Provider<KownledgeOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KownledgeOrderActivity> create(Provider<KownledgeOrderPresenter> presenterProvider) {
    return new KownledgeOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KownledgeOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter already fetched from it.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
