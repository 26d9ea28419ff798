package com.evratix.thinksnsplus.modules.home;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the home screen's view to its presenter.
 */
@Module
public class HomePresenterModule {
    private final HomeContract.View mView;

    public HomePresenterModule(HomeContract.View view) {
        this.mView = view;
    }

    @Provides
    public HomeContract.View provideMessageContractView() {
        return mView;
    }
}
