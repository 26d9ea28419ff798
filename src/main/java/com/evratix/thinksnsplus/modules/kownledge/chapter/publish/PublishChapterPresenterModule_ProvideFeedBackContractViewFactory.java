/*
 * Wraps PublishChapterPresenterModule so the dependency graph can get the chapter view from it on
 * demand; create builds a factory and proxyProvideView calls the module directly.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishChapterPresenterModule_ProvideFeedBackContractViewFactory implements Factory<PublishChapterContract.View> {
  public final PublishChapterPresenterModule module;

  public PublishChapterPresenterModule_ProvideFeedBackContractViewFactory(PublishChapterPresenterModule module) {
    this.module = module;
  }

  @Override
  public PublishChapterContract.View get() {
    // A null view from the module throws NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishChapterContract.View> create(PublishChapterPresenterModule module) {
    return new PublishChapterPresenterModule_ProvideFeedBackContractViewFactory(module);
  }

  /** Proxies {@link PublishChapterPresenterModule#provideView()}. */
  public static PublishChapterContract.View proxyProvideView(PublishChapterPresenterModule instance) {
    return instance.provideView();
  }
}
