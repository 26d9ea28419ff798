/*
 * Dagger contract for the invited-users sheet: once AppComponent and InvitedUsersPresenterModule
 * are supplied, inject fills the InvitedUsersFragment's injected fields.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the invited-users sheet: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InvitedUsersPresenterModule.class)
public interface InvitedUsersComponent {
    void inject(InvitedUsersFragment fragment);
}
