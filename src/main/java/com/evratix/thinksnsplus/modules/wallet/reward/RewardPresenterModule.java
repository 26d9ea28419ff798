/*
 * Holds the view passed to its constructor and returns that same object whenever Dagger asks for a
 * RewardContract.View.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardPresenterModule {
    public final RewardContract.View view;

    public RewardPresenterModule(RewardContract.View view) {
        this.view = view;
    }
    @Provides
    public RewardContract.View provideRewardContractView(){
        return view;
    }
}
