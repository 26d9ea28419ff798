/*
 * Builds a ChapterListPresenter in two steps: constructor injection of the view, then field and
 * method injection through the supplied MembersInjector.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterListPresenter_Factory implements Factory<ChapterListPresenter> {
    public final MembersInjector<ChapterListPresenter> membersInjector;
    public final Provider<ChapterListContract.View> viewProvider;

    public ChapterListPresenter_Factory(
            MembersInjector<ChapterListPresenter> membersInjector,
            Provider<ChapterListContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChapterListPresenter get() {
        // Order matters here. The presenter is constructed with viewProvider.get() first, and only
        // the finished object goes to injectMembers. The Application and the repositories are
        // therefore set after the constructor returns, so the constructor cannot use them.
        return MembersInjectors.injectMembers(membersInjector, new ChapterListPresenter(viewProvider.get()));
    }

    public static Factory<ChapterListPresenter> create(
            MembersInjector<ChapterListPresenter> membersInjector,
            Provider<ChapterListContract.View> viewProvider) {
        return new ChapterListPresenter_Factory(membersInjector, viewProvider);
    }
}
