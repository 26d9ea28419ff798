/*
 * Builds the rank list fragment's graph. UserRankListPresenterModule supplies the view,
 * AppComponent supplies app-wide objects, and inject fills the fragment.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserRankListPresenterModule.class)
public interface UserRankListPresenterComponent {
    void inject(UserRankListFragment fragment);
}
