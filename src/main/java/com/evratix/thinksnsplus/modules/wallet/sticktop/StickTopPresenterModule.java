/*
 * Dagger module that supplies the view it was built with, the pin fragment, wherever
 * StickTopContract.View is needed.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.Module;
import dagger.Provides;

@Module
public class StickTopPresenterModule {
    private final StickTopContract.View mView;

    public StickTopPresenterModule(StickTopContract.View view) {
        this.mView = view;
    }

    @Provides
    StickTopContract.View provideStickTopContractView() {
        return mView;
    }
}
