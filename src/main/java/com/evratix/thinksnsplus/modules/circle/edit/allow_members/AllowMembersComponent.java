/*
 * Dagger component for the member-permission list; it draws on AppComponent and the presenter
 * module to inject AllowMembersListActivity.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AllowMembersPresenterModule.class)
public interface AllowMembersComponent {
    void inject(AllowMembersListActivity activity);
}
