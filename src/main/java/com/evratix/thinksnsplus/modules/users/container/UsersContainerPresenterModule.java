/*
 * Supplies the view given at construction whenever Dagger needs UsersContainerContract.View, so
 * the presenter's constructor receives the fragment.
 */
package com.evratix.thinksnsplus.modules.users.container;

import dagger.Module;
import dagger.Provides;

@Module
public class UsersContainerPresenterModule {
    private final UsersContainerContract.View mView;

    public UsersContainerPresenterModule(UsersContainerContract.View view) {
        mView = view;
    }

    @Provides
    UsersContainerContract.View provideContractView() {
        return mView;
    }
}
