/*
 * Fills the presenter of a ChooseAudioListActivity from a presenter provider. A null activity is
 * rejected with a NullPointerException before the provider is used.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAudioListActivity_MembersInjector implements MembersInjector<ChooseAudioListActivity> {
  public final Provider<ChooseAudioListPresenter> presenterProvider;

  public ChooseAudioListActivity_MembersInjector(Provider<ChooseAudioListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseAudioListActivity> create(
      Provider<ChooseAudioListPresenter> presenterProvider) {
    return new ChooseAudioListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseAudioListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment is delegated to BaseActivity_MembersInjector. Under
    // DaggerChooseAudioListPresenterComponent the provider is memoized, so repeated injections
    // through one component share a presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
