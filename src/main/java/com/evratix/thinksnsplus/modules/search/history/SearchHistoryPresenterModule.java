/*
 * Hands the SearchHistoryContract.View given at construction to the graph, so the presenter is
 * built around that fragment.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchHistoryPresenterModule {
    private final SearchHistoryContract.View mView;

    public SearchHistoryPresenterModule(SearchHistoryContract.View view) {
        mView = view;
    }

    @Provides
    SearchHistoryContract.View provideSearchHistoryContractView() {
        return mView;
    }
}
