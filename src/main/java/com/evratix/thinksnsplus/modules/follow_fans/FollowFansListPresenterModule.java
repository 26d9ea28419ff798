/*
 * Supplies the FollowFansListContract.View given to its constructor to the dependency graph,
 * returning that same stored instance every time.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import dagger.Module;
import dagger.Provides;

@Module
public class FollowFansListPresenterModule {
    public FollowFansListContract.View view;

    public FollowFansListPresenterModule(FollowFansListContract.View view) {
        this.view = view;
    }

    @Provides
    public FollowFansListContract.View provideFollowFansListContractView() {

        return this.view;
    }

}
