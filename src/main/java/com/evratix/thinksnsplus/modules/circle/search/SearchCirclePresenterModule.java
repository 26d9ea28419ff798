/*
 * Gives Dagger the search view passed in at construction, so SearchCirclePresenter's injected
 * constructor can receive it as its root view.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchCirclePresenterModule {
    private final SearchCircleContract.View mView;

    public SearchCirclePresenterModule(SearchCircleContract.View view) {
        mView = view;
    }

    @Provides
    SearchCircleContract.View provideSearchCircleContractView() {
        return mView;
    }
}
