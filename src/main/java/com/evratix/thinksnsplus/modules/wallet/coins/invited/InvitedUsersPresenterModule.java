/*
 * Holds the fragment, passed in as the view, for the component, which calls provideView when it
 * builds the presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.Provides;

@dagger.Module
public class InvitedUsersPresenterModule {
    public InvitedUsersContract.View view;

    public InvitedUsersPresenterModule(InvitedUsersContract.View view) {
        this.view = view;
    }

    @Provides
    public InvitedUsersContract.View provideView() {
        return view;
    }
}
