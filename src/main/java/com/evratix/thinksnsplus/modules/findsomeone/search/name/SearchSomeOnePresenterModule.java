/*
 * Holds the view given at construction and hands it to the search component as
 * SearchSomeOneContract.View for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchSomeOnePresenterModule {
    private final SearchSomeOneContract.View mView;

    public SearchSomeOnePresenterModule(SearchSomeOneContract.View view) {
        mView = view;
    }

    @Provides
    SearchSomeOneContract.View providesView() {
        return mView;
    }
}
