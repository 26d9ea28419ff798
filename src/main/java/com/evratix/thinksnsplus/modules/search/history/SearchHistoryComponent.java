/*
 * Declares the injector for SearchHistoryFragment, fed by AppComponent and
 * SearchHistoryPresenterModule; DaggerSearchHistoryComponent implements it.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchHistoryPresenterModule.class)
public interface SearchHistoryComponent {
    void inject(SearchHistoryFragment fragment);
}
