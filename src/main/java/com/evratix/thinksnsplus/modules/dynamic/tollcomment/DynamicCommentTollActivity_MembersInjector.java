/*
 * Gives an activity its presenter by delegating to BaseActivity_MembersInjector.injectPresenter
 * with the provider supplied at construction. The null check runs before that delegation, so a
 * null activity never reaches the base injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicCommentTollActivity_MembersInjector
    implements MembersInjector<DynamicCommentTollActivity> {
  public final Provider<DynamicCommentTollPresenter> mPresenterProvider;

  public DynamicCommentTollActivity_MembersInjector(
      Provider<DynamicCommentTollPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicCommentTollActivity> create(
      Provider<DynamicCommentTollPresenter> mPresenterProvider) {
    return new DynamicCommentTollActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicCommentTollActivity instance) {
    // Fails before the base injector runs, so the presenter provider is never handed on for a null
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }

}
