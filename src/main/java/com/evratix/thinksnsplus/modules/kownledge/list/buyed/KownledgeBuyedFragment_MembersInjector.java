/*
 * Injects a KownledgeBuyedFragment by assigning its presenter field from the supplied provider.
 * With the component's DoubleCheck provider, all fragments injected by one component share one
 * presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeBuyedFragment_MembersInjector implements MembersInjector<KownledgeBuyedFragment> {  
  public final Provider<KownledgeBuyedPresenter> presenterProvider;

  public KownledgeBuyedFragment_MembersInjector(
      Provider<KownledgeBuyedPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KownledgeBuyedFragment> create(
      Provider<KownledgeBuyedPresenter> presenterProvider) {  
    return new KownledgeBuyedFragment_MembersInjector(presenterProvider);
  }

  /**
   * The null check runs first, so a null instance never causes presenterProvider.get() to be
   * called.
   */
  @Override
  public void injectMembers(KownledgeBuyedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
