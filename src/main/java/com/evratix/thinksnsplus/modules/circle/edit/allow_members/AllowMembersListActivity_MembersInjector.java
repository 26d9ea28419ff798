/*
 * Supplies the activity's presenter through BaseActivity's injector. The provider is held until
 * injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllowMembersListActivity_MembersInjector
    implements MembersInjector<AllowMembersListActivity> {
  public final Provider<AllowMembersPresenter> presenterProvider;

  public AllowMembersListActivity_MembersInjector(
      Provider<AllowMembersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllowMembersListActivity> create(
      Provider<AllowMembersPresenter> presenterProvider) {
    return new AllowMembersListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllowMembersListActivity instance) {
    // Rejects a null activity before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
