/*
 * Sets the public mPresenter field of a SearchFeedCircleListFragment from a presenter provider. It
 * does this either through injectMembers, using the provider held here, or through the static
 * injectPresenter, using a provider the caller passes in.
 */
package com.evratix.thinksnsplus.modules.search.typelist;

import com.evratix.thinksnsplus.modules.circle.search.SearchCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFeedCircleListFragment_MembersInjector implements MembersInjector<SearchFeedCircleListFragment> {
    public final Provider<SearchCirclePresenter> presenterProvider;

    public SearchFeedCircleListFragment_MembersInjector(Provider<SearchCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchFeedCircleListFragment> create(Provider<SearchCirclePresenter> presenterProvider) {
        return new SearchFeedCircleListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchFeedCircleListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so injecting twice may replace the presenter,
        // depending on the provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does no null check, so a null fragment throws a
     * NullPointerException when the field is assigned.
     */
    public static void injectPresenter(SearchFeedCircleListFragment instance, Provider<SearchCirclePresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
      }
}
