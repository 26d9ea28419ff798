/*
 * Holds the view passed in at construction and returns that same instance from
 * provideMineContractView on every call. A null view fails later, when the factory checks the
 * value that was returned.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the mine tab's view to its presenter.
 */
@Module
public class MinePresenterModule {
    private final MineContract.View mView;

    public MinePresenterModule(MineContract.View view) {
        this.mView = view;
    }

    @Provides
    public MineContract.View provideMineContractView() {
        return mView;
    }
}
