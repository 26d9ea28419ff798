/*
 * Fills the presenter of a TSEditorActivity from a presenter provider, and rejects a null activity
 * with a NullPointerException before the provider is touched.
 */
package com.evratix.thinksnsplus.modules.editor;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TSEditorActivity_MembersInjector implements MembersInjector<TSEditorActivity> {
  public final Provider<TSEditorPresenter> presenterProvider;

  public TSEditorActivity_MembersInjector(Provider<TSEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TSEditorActivity> create(
      Provider<TSEditorPresenter> presenterProvider) {
    return new TSEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TSEditorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment itself is left to BaseActivity_MembersInjector, so this class only holds and
    // forwards the provider. With the editor component's memoized provider, activities injected
    // through one component receive the same presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
