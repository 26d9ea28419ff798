/*
 * Fills SearchSomeOnePresenter's inherited fields: the application and the BaseDynamicRepository
 * come from providers read at injection time, and the base presenter's injected methods run in
 * between.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSomeOnePresenter_MembersInjector implements MembersInjector<SearchSomeOnePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  public SearchSomeOnePresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<SearchSomeOnePresenter> create(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider) {
    return new SearchSomeOnePresenter_MembersInjector(mContextProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchSomeOnePresenter instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order runs from the base presenter to AppBasePresenter: the application is set and the
    // base's methods run before the dynamic repository is set, so those methods see no repository
    // yet.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
  }
}
