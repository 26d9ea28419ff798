/*
 * Builds a PublishChapterPresenter for the dependency graph: the presenter is constructed with the
 * provided view, and its fields are filled right after.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishChapterPresenter_Factory implements Factory<PublishChapterPresenter> {
  public final MembersInjector<PublishChapterPresenter> membersInjector;

  public final Provider<PublishChapterContract.View> viewProvider;

  public PublishChapterPresenter_Factory(
      MembersInjector<PublishChapterPresenter> membersInjector,
      Provider<PublishChapterContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public PublishChapterPresenter get() {
    // The constructor runs before member injection, so kownledgeRepository and the base
    // presenter's injected fields are still null inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new PublishChapterPresenter(viewProvider.get()));
  }

  public static Factory<PublishChapterPresenter> create(
      MembersInjector<PublishChapterPresenter> membersInjector,
      Provider<PublishChapterContract.View> viewProvider) {
    return new PublishChapterPresenter_Factory(membersInjector, viewProvider);
  }
}
