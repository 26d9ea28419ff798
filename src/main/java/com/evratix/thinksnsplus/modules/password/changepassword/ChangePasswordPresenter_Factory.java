/*
 * Creates ChangePasswordPresenter instances: get() builds one with the view from viewProvider,
 * then runs the members injector over it so field-injected repositories and base-class members are
 * filled before it is returned.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  public final MembersInjector<ChangePasswordPresenter> membersInjector;

  public final Provider<ChangePasswordContract.View> viewProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<ChangePasswordContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  /**
   * The constructor runs first and injection second, so the presenter's constructor must not rely
   * on its injected fields.
   */
  @Override
  public ChangePasswordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChangePasswordPresenter(viewProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<ChangePasswordContract.View> viewProvider) {
    return new ChangePasswordPresenter_Factory(membersInjector, viewProvider);
  }
}
