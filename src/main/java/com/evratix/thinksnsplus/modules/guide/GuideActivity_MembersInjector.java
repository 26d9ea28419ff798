/*
 * Injects a GuideActivity by passing it, together with the presenter provider, to the base
 * activity injector; the provider itself is handed on, not a built presenter.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector
    implements MembersInjector<GuideActivity> {
  private final Provider<GuidePresenter> presenterProvider;

  public GuideActivity_MembersInjector(
      Provider<GuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<GuidePresenter> presenterProvider) {
    return new GuideActivity_MembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null activity fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.base.BaseActivity_MembersInjector.injectPresenter(
        instance, presenterProvider
    );
  }
}
