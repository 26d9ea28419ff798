/*
 * Dagger component, scoped to a fragment, that builds from the app component's bindings plus
 * SearchCirclePresenterModule and injects SearchFeedCircleListFragment.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.search.typelist.SearchFeedCircleListFragment;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchCirclePresenterModule.class)
public interface SearchCircleComponent {
    void inject(SearchFeedCircleListFragment fragment);
}
