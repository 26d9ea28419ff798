/*
 * Creates editor presenters in two steps. The constructor receives the contract view from
 * viewProvider, then the members injector fills the remaining fields on the new object, which is
 * returned.
 */
package com.evratix.thinksnsplus.modules.editor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TSEditorPresenter_Factory implements Factory<TSEditorPresenter> {
  public final MembersInjector<TSEditorPresenter> tSEditorPresenterMembersInjector;
  public final Provider<TSEditorContract.View> viewProvider;

public TSEditorPresenter_Factory(
      MembersInjector<TSEditorPresenter> tSEditorPresenterMembersInjector,
      Provider<TSEditorContract.View> viewProvider) {  
    this.tSEditorPresenterMembersInjector = tSEditorPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TSEditorPresenter get() {  
    // Field injection runs only after the constructor returns, so the application and repositories
    // are not yet set while TSEditorPresenter's constructor executes.
    return MembersInjectors.injectMembers(
        tSEditorPresenterMembersInjector, new TSEditorPresenter(viewProvider.get()));
  }

  public static Factory<TSEditorPresenter> create(
      MembersInjector<TSEditorPresenter> tSEditorPresenterMembersInjector,
      Provider<TSEditorContract.View> viewProvider) {
    return new TSEditorPresenter_Factory(tSEditorPresenterMembersInjector, viewProvider);
  }
}
