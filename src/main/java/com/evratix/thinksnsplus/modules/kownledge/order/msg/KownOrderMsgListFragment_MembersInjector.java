/*
 * Injects a fragment's presenter by assigning the result of the presenter provider to its field,
 * after rejecting a null fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownOrderMsgListFragment_MembersInjector implements MembersInjector<KownOrderMsgListFragment> {
  public final Provider<KownOrderMsgListPresenter> presenterProvider;

  public KownOrderMsgListFragment_MembersInjector(Provider<KownOrderMsgListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KownOrderMsgListFragment> create(Provider<KownOrderMsgListPresenter> presenterProvider) {
    return new KownOrderMsgListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KownOrderMsgListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. With the DoubleCheck provider from the component,
    // repeated injections receive the same presenter.
    instance.presenter = presenterProvider.get();
  }
}
