/*
 * Builds a ChapterDetailPresenter by passing the view from viewProvider to its constructor and
 * then running the members injector on the new object. Nothing is cached, so each get makes a
 * fresh presenter; DaggerChapterDetailComponent wraps this factory in DoubleCheck to share one.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterDetailPresenter_Factory implements Factory<ChapterDetailPresenter> {
  public final MembersInjector<ChapterDetailPresenter> chapterDetailPresenterMembersInjector;

  public final Provider<ChapterDetailContract.View> viewProvider;

  public ChapterDetailPresenter_Factory(
      MembersInjector<ChapterDetailPresenter> chapterDetailPresenterMembersInjector,
      Provider<ChapterDetailContract.View> viewProvider) {
    this.chapterDetailPresenterMembersInjector = chapterDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChapterDetailPresenter get() {
    // viewProvider.get runs before the constructor, so a null view fails before any presenter
    // exists. The injector then returns the same object, with its fields now set.
    return MembersInjectors.injectMembers(
        chapterDetailPresenterMembersInjector,
        new ChapterDetailPresenter(viewProvider.get()));
  }

  public static Factory<ChapterDetailPresenter> create(
      MembersInjector<ChapterDetailPresenter> chapterDetailPresenterMembersInjector,
      Provider<ChapterDetailContract.View> viewProvider) {
    return new ChapterDetailPresenter_Factory(chapterDetailPresenterMembersInjector, viewProvider);
  }
}
