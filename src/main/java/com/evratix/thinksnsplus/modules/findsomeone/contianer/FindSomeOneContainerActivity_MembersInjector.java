/*
 * Injects a FindSomeOneContainerActivity by passing its presenter provider to
 * BaseActivity_MembersInjector.injectPresenter; DaggerFindSomeOneContainerComponent supplies that
 * provider from the presenter factory.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneContainerActivity_MembersInjector
    implements MembersInjector<FindSomeOneContainerActivity> {
  public final Provider<FindSomeOneContainerPresenter> presenterProvider;

  public FindSomeOneContainerActivity_MembersInjector(
      Provider<FindSomeOneContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The component calls this static create, which only wraps the given provider in a new injector.
   */
  public static MembersInjector<FindSomeOneContainerActivity> create(
      Provider<FindSomeOneContainerPresenter> presenterProvider) {
    return new FindSomeOneContainerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindSomeOneContainerActivity instance) {
    // A null activity is refused with NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(
            instance, presenterProvider);
  }
}
