/*
 * Dagger component for the name search, scoped to a fragment and fed by AppComponent; one instance
 * can inject both the host activity and its user list fragment.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.search.typelist.SearchUserListFragment;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchSomeOnePresenterModule.class)
public interface SearchSomeOneComponent {
    void inject(SearchSomeOneActivity activity);

    void inject(SearchUserListFragment fragment);
}
