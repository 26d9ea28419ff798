/*
 * Fills in the injectable members that the base presenter classes declare on a
 * SearchHistoryPresenter. The Application and the BaseDynamicRepository come from the two
 * providers held here, and the base presenter's injected methods are invoked in between. The
 * presenter factory applies this to each presenter it has just constructed.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryPresenter_MembersInjector implements MembersInjector<SearchHistoryPresenter> {
    public final Provider<Application> mApplicationProvider;

    public final Provider<BaseDynamicRepository> mRepositoryProvider;

    public SearchHistoryPresenter_MembersInjector(Provider<Application> mApplicationProvider,
                                                  Provider<BaseDynamicRepository> mRepositoryProvider) {
        this.mApplicationProvider = mApplicationProvider;
        this.mRepositoryProvider = mRepositoryProvider;
    }

    @Override
    public void injectMembers(SearchHistoryPresenter instance) {
        // A null instance fails here with a clear message, before any base-class injector touches
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Steps follow the class hierarchy: the application is set before the base presenter's
        // injected methods run, so they run with it already present, and the app-level repository
        // is assigned last.
        BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
      }

     public static MembersInjector<SearchHistoryPresenter> create(
            Provider<Application> mApplicationProvider,
            Provider<BaseDynamicRepository> mRepositoryProvider) {
       return new SearchHistoryPresenter_MembersInjector(mApplicationProvider, mRepositoryProvider);
    }
}
