/*
 * Injects a KownledgeListFragment by assigning its presenter field from the given provider. When
 * the provider is the component's DoubleCheck, fragments injected by the same component share one
 * presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeListFragment_MembersInjector implements MembersInjector<KownledgeListFragment> {  
  public final Provider<KownledgeListPresenter> presenterProvider;

  public KownledgeListFragment_MembersInjector(
      Provider<KownledgeListPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KownledgeListFragment> create(
      Provider<KownledgeListPresenter> presenterProvider) {  
    return new KownledgeListFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null instance fails with a NullPointerException before the provider is touched, so no
   * presenter is created for it.
   */
  @Override
  public void injectMembers(KownledgeListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
