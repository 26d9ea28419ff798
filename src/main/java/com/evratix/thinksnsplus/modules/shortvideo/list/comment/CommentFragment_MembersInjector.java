/*
 * Fills CommentFragment's @Inject field mCommentPresenter from the presenter provider, with one
 * get() per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  public final Provider<CommentPresenter> presenterProvider;

  public CommentFragment_MembersInjector(Provider<CommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentFragment> create(Provider<CommentPresenter> presenterProvider) {
    return new CommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // A null fragment fails with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter hands itself to the fragment (mPresenter) while it is injected.
    instance.mCommentPresenter = presenterProvider.get();
  }
}
