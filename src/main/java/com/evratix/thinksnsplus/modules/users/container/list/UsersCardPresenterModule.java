/*
 * Gives Dagger the view handed in at construction as UsersCardrContract.View, so the presenter's
 * constructor receives the card fragment.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.Module;
import dagger.Provides;

@Module
public class UsersCardPresenterModule {
    private final UsersCardrContract.View mView;

    public UsersCardPresenterModule(UsersCardrContract.View view) {
        mView = view;
    }

    @Provides
    UsersCardrContract.View provideContractView() {
        return mView;
    }
}
