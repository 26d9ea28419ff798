/*
 * Builds SearchSomeOnePresenter instances: each get creates a new presenter from the current view
 * and repository providers, then fills its injected base-class fields before returning it. No
 * instance is kept, so every call yields a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchSomeOnePresenter_Factory implements Factory<SearchSomeOnePresenter> {
  /**
   * Sets the presenter's inherited fields after construction.
   */
  private final MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector;

  private final Provider<SearchSomeOneContract.View> rootViewProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public SearchSomeOnePresenter_Factory(MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector,
      Provider<SearchSomeOneContract.View> rootViewProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.searchSomeOnePresenterMembersInjector = searchSomeOnePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public SearchSomeOnePresenter get() {
    // Construction comes first, so the constructor never sees the member-injected fields;
    // injectMembers returns the same instance it filled.
    return MembersInjectors.injectMembers(searchSomeOnePresenterMembersInjector,
        new SearchSomeOnePresenter(rootViewProvider.get(), userInfoRepositoryProvider.get()));
  }

  /**
   * Static entry point taking the same three inputs as the constructor.
   */
  public static Factory<SearchSomeOnePresenter> create(MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector,
      Provider<SearchSomeOneContract.View> rootViewProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new SearchSomeOnePresenter_Factory(searchSomeOnePresenterMembersInjector, rootViewProvider, userInfoRepositoryProvider);
  }
}
