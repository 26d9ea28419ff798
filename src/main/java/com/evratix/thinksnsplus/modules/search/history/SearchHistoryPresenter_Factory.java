/*
 * Builds a SearchHistoryPresenter for Dagger. Each get() pulls a view and a GreenDao-backed search
 * history store from their providers and passes them to the constructor. It then hands the new
 * object to the members injector, so base-class field and method injection runs before the
 * presenter is returned. The three dependencies are fixed when the factory is created and are used
 * for every presenter it makes.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryPresenter_Factory implements Factory<SearchHistoryPresenter> {
     public final MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector;

     public final Provider<SearchHistoryContract.View> rootViewProvider;

     public final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

    public SearchHistoryPresenter_Factory(
             MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector,
             Provider<SearchHistoryContract.View> rootViewProvider,
          Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider
    ) {
        this.searchHistoryPresenterMembersInjector = searchHistoryPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
        this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
      }

    @Override
     public SearchHistoryPresenter get() {
        // Constructor injection happens first and member injection second, so the injected base
        // fields are still unset while the presenter's constructor runs; every call creates a new
        // presenter object.
        return MembersInjectors.injectMembers(searchHistoryPresenterMembersInjector, new SearchHistoryPresenter(rootViewProvider.get(), searchHistoryBeanGreenDaoProvider.get()));
      }

     public static Factory<SearchHistoryPresenter> create(
            MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector,
            Provider<SearchHistoryContract.View> rootViewProvider,
          Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
       return new SearchHistoryPresenter_Factory(searchHistoryPresenterMembersInjector, rootViewProvider, searchHistoryBeanGreenDaoProvider);
    }
}
