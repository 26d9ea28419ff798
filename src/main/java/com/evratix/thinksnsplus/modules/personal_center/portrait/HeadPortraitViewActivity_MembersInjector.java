/*
 * Puts a presenter into the head portrait activity by passing the held provider to the base
 * activity's presenter injection. A null instance is refused with a NullPointerException before
 * anything is injected. The component hands in its cached presenter provider, so repeated
 * injections from it receive the same presenter.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadPortraitViewActivity_MembersInjector implements MembersInjector<HeadPortraitViewActivity> {
  public final Provider<HeadPortraitViewPresenter> presenterProvider;

  public HeadPortraitViewActivity_MembersInjector(
      Provider<HeadPortraitViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HeadPortraitViewActivity> create(
      Provider<HeadPortraitViewPresenter> presenterProvider) {
    return new HeadPortraitViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HeadPortraitViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
