/*
 * Supplies the invited-users view to Dagger by calling the module's provideView; each get() call
 * goes back to the module for the view.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitedUsersPresenterModule_ProvideViewFactory implements Factory<InvitedUsersContract.View> {
    public final InvitedUsersPresenterModule module;

    public InvitedUsersPresenterModule_ProvideViewFactory(InvitedUsersPresenterModule module) {
        this.module = module;
    }

    @Override
    public InvitedUsersContract.View get() {
        // A null from provideView throws NullPointerException with this message instead of being
        // handed on to the presenter.
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvitedUsersContract.View> create(InvitedUsersPresenterModule module) {
        return new InvitedUsersPresenterModule_ProvideViewFactory(module);
    }

    /**
     * Unlike get(), this returns whatever provideView gives, null included, with no check.
     */
    public static InvitedUsersContract.View proxyProvideView(InvitedUsersPresenterModule instance) {
        return instance.provideView();
    }
}
