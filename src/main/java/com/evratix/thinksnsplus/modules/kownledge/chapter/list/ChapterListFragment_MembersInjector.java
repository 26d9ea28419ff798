/*
 * Fills the presenter field of a ChapterListFragment from a stored Provider, so the fragment
 * receives its presenter through Dagger member injection instead of creating one.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListFragment_MembersInjector
        implements MembersInjector<ChapterListFragment> {
    public final Provider<ChapterListPresenter> presenterProvider;

    public ChapterListFragment_MembersInjector(
            Provider<ChapterListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChapterListFragment> create(
            Provider<ChapterListPresenter> presenterProvider) {
        return new ChapterListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChapterListFragment instance) {
        // A null fragment fails at once with a NullPointerException, before the provider is asked
        // for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every call; DaggerChapterListPresenterComponent wraps it in
        // DoubleCheck, so repeated injections from one component receive the same presenter.
        instance.presenter = presenterProvider.get();
    }
}
