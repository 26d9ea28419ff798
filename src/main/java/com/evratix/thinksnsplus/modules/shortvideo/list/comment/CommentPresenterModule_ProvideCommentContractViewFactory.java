/*
 * Dagger factory for the module's view; get() throws a NullPointerException with the shown message
 * when provideView returns null, as with a module built from a null view.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentPresenterModule_ProvideCommentContractViewFactory
    implements Factory<CommentContract.View> {
  public final CommentPresenterModule module;

  public CommentPresenterModule_ProvideCommentContractViewFactory(CommentPresenterModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory around the given module.
   */
  public static Factory<CommentContract.View> create(CommentPresenterModule module) {
    return new CommentPresenterModule_ProvideCommentContractViewFactory(module);
  }
}
