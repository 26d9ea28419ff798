/*
 * Adapts the module's view-providing method to Dagger's Factory interface, so the search history
 * view can be obtained through get() or, via the static proxy, straight from a module instance.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory implements Factory<SearchHistoryContract.View> {
    public final SearchHistoryPresenterModule module;

    public SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory(SearchHistoryPresenterModule module) {
        this.module = module;
    }

    @Override
    public SearchHistoryContract.View get() {
        // A null result raises a NullPointerException with this message because the provider
        // method is not marked nullable; the static proxy below returns the module's result
        // without this check.
        return Preconditions.checkNotNull(module.provideSearchHistoryContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchHistoryContract.View> create(SearchHistoryPresenterModule module) {
        return new SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory(module);
    }

    /** Proxies {@link SearchHistoryPresenterModule#provideSearchHistoryContractView()}. */
    public static SearchHistoryContract.View proxyProvideSearchHistoryContractView(SearchHistoryPresenterModule instance) {
        return instance.provideSearchHistoryContractView();
    }
}
