/*
 * Builds a CommentPresenter on each get(): the view from viewProvider goes into the constructor,
 * then membersInjector fills the presenter's injected fields, so the presenter is complete only
 * after both steps.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  public final MembersInjector<CommentPresenter> membersInjector;

  public final Provider<CommentContract.View> viewProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter> membersInjector, Provider<CommentContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommentPresenter get() {
    // The constructor runs before field injection, so the injected fields are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new CommentPresenter(viewProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> membersInjector, Provider<CommentContract.View> viewProvider) {
    return new CommentPresenter_Factory(membersInjector, viewProvider);
  }
}
