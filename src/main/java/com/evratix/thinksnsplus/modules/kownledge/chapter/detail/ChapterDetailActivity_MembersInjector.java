/*
 * Gives a ChapterDetailActivity its presenter by passing the provider to
 * BaseActivity_MembersInjector.injectPresenter. The field that receives the presenter is therefore
 * set by the base-activity code, not by this class.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDetailActivity_MembersInjector
    implements MembersInjector<ChapterDetailActivity> {
  public final Provider<ChapterDetailPresenter> presenterProvider;

  public ChapterDetailActivity_MembersInjector(Provider<ChapterDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterDetailActivity> create(
      Provider<ChapterDetailPresenter> presenterProvider) {
    return new ChapterDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChapterDetailActivity instance) {
    // Throws NullPointerException for a null activity before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
