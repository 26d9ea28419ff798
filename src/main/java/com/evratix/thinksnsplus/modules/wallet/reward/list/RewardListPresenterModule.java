/*
 * Holds the view given at construction and offers it to the graph through provideView whenever a
 * RewardListContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardListPresenterModule {
    public final RewardListContract.View view;

    public RewardListPresenterModule(RewardListContract.View view) {
        this.view = view;
    }

    @Provides
    public RewardListContract.View provideView() {
        return view;
    }
}
