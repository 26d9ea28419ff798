/*
 * Hands the contract view given at construction to the injection graph, where the presenter's
 * constructor consumes it.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleRankListPresenterModule {
    public CircleRankListContract.View mView;

    public CircleRankListPresenterModule(CircleRankListContract.View view) {
        mView = view;
    }

    @Provides
    public CircleRankListContract.View provideView() {
        return mView;
    }
}
