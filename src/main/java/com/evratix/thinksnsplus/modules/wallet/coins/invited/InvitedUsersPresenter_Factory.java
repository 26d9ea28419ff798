/*
 * Builds InvitedUsersPresenter instances. get() takes a view from viewProvider, passes it to the
 * constructor, then hands the new presenter to membersInjector so its remaining dependencies are
 * set. Each get() call makes a new presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitedUsersPresenter_Factory implements Factory<InvitedUsersPresenter> {
    /**
     * Sets the presenter's injectable members after construction;
     * InvitedUsersPresenter_MembersInjector fills this role.
     */
    public final MembersInjector<InvitedUsersPresenter> membersInjector;
    public final Provider<InvitedUsersContract.View> viewProvider;

    public InvitedUsersPresenter_Factory(MembersInjector<InvitedUsersPresenter> membersInjector,
                                         Provider<InvitedUsersContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public InvitedUsersPresenter get() {
        // Order matters: members are injected only after the constructor returns, so injected
        // fields are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new InvitedUsersPresenter(viewProvider.get()));
    }

    public static Factory<InvitedUsersPresenter> create(MembersInjector<InvitedUsersPresenter> membersInjector,
                                                        Provider<InvitedUsersContract.View> viewProvider) {
        return new InvitedUsersPresenter_Factory(membersInjector, viewProvider);
    }
}
