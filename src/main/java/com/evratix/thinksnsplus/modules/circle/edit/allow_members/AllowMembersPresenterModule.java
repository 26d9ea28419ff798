/*
 * Dagger module that hands the view given to its constructor to the member-permission presenter.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import dagger.Module;
import dagger.Provides;

@Module
public class AllowMembersPresenterModule {
    private final AllowMembersContract.View mView;

    public AllowMembersPresenterModule(AllowMembersContract.View view) {
        mView = view;
    }

    @Provides
    AllowMembersContract.View provideAllowMembersContractView() {
        return mView;
    }
}
