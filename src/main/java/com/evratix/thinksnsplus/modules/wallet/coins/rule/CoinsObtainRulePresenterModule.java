/*
 * Hands the contract View given to its constructor to the injection graph, so the presenter
 * receives the screen it serves.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import dagger.Provides;

@dagger.Module
public class CoinsObtainRulePresenterModule {

    public CoinsObtainRuleContract.View view;

    public CoinsObtainRulePresenterModule(CoinsObtainRuleContract.View view) {
        this.view = view;
    }

    @Provides
    public CoinsObtainRuleContract.View provideView() {
        return view;
    }
}
