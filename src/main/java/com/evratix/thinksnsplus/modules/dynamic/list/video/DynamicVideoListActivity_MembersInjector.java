/*
 * Injects the presenter into a DynamicVideoListActivity by passing the held provider to the base
 * activity's presenter injection, after rejecting a null activity with NullPointerException.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicVideoListActivity_MembersInjector implements MembersInjector<DynamicVideoListActivity> {
  public final Provider<DynamicVideoListPresenter> presenterProvider;

  public DynamicVideoListActivity_MembersInjector(Provider<DynamicVideoListPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicVideoListActivity> create(Provider<DynamicVideoListPresenter> presenterProvider) {  
      return new DynamicVideoListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicVideoListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on, not a resolved presenter. With the component's DoubleCheck
    // provider, every injection resolves to the same instance.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
