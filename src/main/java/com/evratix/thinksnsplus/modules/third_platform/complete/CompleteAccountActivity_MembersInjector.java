/*
 * Fills the presenter of a CompleteAccountActivity from the provider held since construction, by
 * passing the instance and that provider to BaseActivity_MembersInjector.injectPresenter; create
 * is only a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteAccountActivity_MembersInjector implements
        MembersInjector<CompleteAccountActivity> {
  public final Provider<CompleteAccountPresenter> presenterProvider;

  public CompleteAccountActivity_MembersInjector(
      Provider<CompleteAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompleteAccountActivity> create(
      Provider<CompleteAccountPresenter> presenterProvider) {
    return new CompleteAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompleteAccountActivity instance) {
    // A null instance fails fast with NullPointerException before the presenter provider is asked
    // for any value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
