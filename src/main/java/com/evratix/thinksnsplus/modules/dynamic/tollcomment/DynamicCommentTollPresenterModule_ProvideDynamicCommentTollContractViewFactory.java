/*
 * Adapts DynamicCommentTollPresenterModule.provideView to a Factory, reading the view from the
 * module on each get() and rejecting a null result with NullPointerException. proxyProvideView
 * calls the module directly, without that null check.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentTollPresenterModule_ProvideDynamicCommentTollContractViewFactory
    implements Factory<DynamicCommentTollContract.View> {
  public final DynamicCommentTollPresenterModule module;

  public DynamicCommentTollPresenterModule_ProvideDynamicCommentTollContractViewFactory(
      DynamicCommentTollPresenterModule module) {
    this.module = module;
  }

  @Override
  public DynamicCommentTollContract.View get() {
    // A null view passes the builder's module check but fails here, when a presenter is first
    // built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicCommentTollContract.View> create(
      DynamicCommentTollPresenterModule module) {
    return new DynamicCommentTollPresenterModule_ProvideDynamicCommentTollContractViewFactory(
        module);
  }

  /** Proxies {@link DynamicCommentTollPresenterModule#provideView()}. */
  public static DynamicCommentTollContract.View proxyProvideView(
      DynamicCommentTollPresenterModule instance) {
    return instance.provideView();
  }
}
