/*
 * Injects a ScanCodeActivity by passing the presenter provider to the base-activity injector,
 * which sets the activity's presenter. The component supplies its DoubleCheck provider here, so
 * repeated injections share one presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeActivity_MembersInjector
    implements MembersInjector<ScanCodeActivity> {
  public final Provider<ScanCodePresenter> presenterProvider;

  public ScanCodeActivity_MembersInjector(Provider<ScanCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanCodeActivity> create(
      Provider<ScanCodePresenter> presenterProvider) {
    return new ScanCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeActivity instance) {
    // A null activity fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
