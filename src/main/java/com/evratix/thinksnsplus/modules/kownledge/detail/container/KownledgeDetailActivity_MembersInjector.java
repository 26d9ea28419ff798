/*
 * Puts the presenter into a KownledgeDetailActivity by delegating to the shared base activity
 * injector.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeDetailActivity_MembersInjector implements MembersInjector<KownledgeDetailActivity> {
  /**
   * Supplied by the component, where it is a DoubleCheck provider.
   */
  public final Provider<KownledgeDetailContanerPresenter> mPresenterProvider;

  public KownledgeDetailActivity_MembersInjector(
      Provider<KownledgeDetailContanerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KownledgeDetailActivity> create(
      Provider<KownledgeDetailContanerPresenter> mPresenterProvider) {
    return new KownledgeDetailActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity fails fast with NullPointerException before anything else runs. The provider
   * itself, not a presenter, is passed on, so the lookup is left to the base injector.
   */
  @Override
  public void injectMembers(KownledgeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }
}
