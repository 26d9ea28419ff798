/*
 * Keeps the view it was built with and returns that same instance every time the presenter graph
 * asks for the contract view. A null view passed in is handed on unchanged.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the view so it can be provided to the presenter graph.
 */
@Module
public class UserRankListPresenterModule {
    public UserRankListContract.View view;

    public UserRankListPresenterModule(UserRankListContract.View view) {
        this.view = view;
    }

    @Provides
    public UserRankListContract.View provideContractView() {
        return this.view;
    }
}
