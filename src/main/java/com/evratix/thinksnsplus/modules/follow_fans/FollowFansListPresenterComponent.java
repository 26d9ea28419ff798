/*
 * Dagger component for the follow/fans list, scoped to one fragment, taking AppComponent bindings
 * and the presenter module to inject FollowFansListFragment.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FollowFansListPresenterModule.class)
public interface FollowFansListPresenterComponent {
    void inject(FollowFansListFragment fragment);
}
