/*
 * Sets the fragment's injected presenter from a provider. DaggerSearchHistoryComponent builds it
 * with the cached presenter provider, so every injection receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryFragment_MembersInjector implements MembersInjector<SearchHistoryFragment> {
  private final Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider;

  public SearchHistoryFragment_MembersInjector(Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
    this.mSearchHistoryPresenterProvider = mSearchHistoryPresenterProvider;
  }

  public static MembersInjector<SearchHistoryFragment> create(Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
    return new SearchHistoryFragment_MembersInjector(mSearchHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(SearchHistoryFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew.
    instance.mSearchHistoryPresenter = mSearchHistoryPresenterProvider.get();
  }
}
