/*
 * Injects a PublishChapterPresenter into a PublishChapterActivity through the base activity's
 * presenter injection, using the provider that DaggerPublishChapterComponent supplies.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishChapterActivity_MembersInjector
        implements MembersInjector<PublishChapterActivity> {
    public final Provider<PublishChapterPresenter> presenterProvider;

    public PublishChapterActivity_MembersInjector(
            Provider<PublishChapterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PublishChapterActivity> create(
            Provider<PublishChapterPresenter> presenterProvider) {
        return new PublishChapterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PublishChapterActivity instance) {
        // A null activity fails with a NullPointerException before the presenter provider is
        // queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // PublishChapterActivity declares no injected fields of its own, so this inherited
        // presenter field is the only member filled; the provider is asked on each call.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
