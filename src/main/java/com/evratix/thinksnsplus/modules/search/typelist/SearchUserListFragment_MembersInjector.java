/*
 * Assigns a SearchSomeOnePresenter to the mSearchSomeOnePresenter field of a
 * SearchUserListFragment. It does this either through injectMembers, using the provider held here,
 * or through the static injectPresenter, using a provider the caller supplies.
 */
package com.evratix.thinksnsplus.modules.search.typelist;

import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserListFragment_MembersInjector implements MembersInjector<SearchUserListFragment> {
    public final Provider<SearchSomeOnePresenter> presenterProvider;

    public SearchUserListFragment_MembersInjector(Provider<SearchSomeOnePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchUserListFragment> create(Provider<SearchSomeOnePresenter> presenterProvider) {
        return new SearchUserListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchUserListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so repeated injection may swap in a different
        // presenter, depending on the provider's scope.
        instance.mSearchSomeOnePresenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this skips the null check, so a null fragment fails with a
     * NullPointerException on the field assignment.
     */
    public static void injectPresenter(SearchUserListFragment instance, Provider<SearchSomeOnePresenter> presenterProvider) {
        instance.mSearchSomeOnePresenter = presenterProvider.get();
      }
}
