/*
 * Sets the presenter on a SearchSomeOneActivity by passing the presenter provider it was created
 * with to the base activity's injection. DaggerSearchSomeOneComponent builds it through the static
 * create method and runs it from its inject method.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSomeOneActivity_MembersInjector implements MembersInjector<SearchSomeOneActivity> {
  public final Provider<SearchSomeOnePresenter> searchSomeOnePresenterProvider;

  public SearchSomeOneActivity_MembersInjector(
      Provider<SearchSomeOnePresenter> searchSomeOnePresenterProvider) {
    this.searchSomeOnePresenterProvider = searchSomeOnePresenterProvider;
  }

  public static MembersInjector<SearchSomeOneActivity> create(
      Provider<SearchSomeOnePresenter> searchSomeOnePresenterProvider) {
    return new SearchSomeOneActivity_MembersInjector(searchSomeOnePresenterProvider);
  }

  @Override
  public void injectMembers(SearchSomeOneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is the only member injected here. The null check above runs first, so no
    // provider is touched for a null activity.
    BaseActivity_MembersInjector.injectPresenter(instance, searchSomeOnePresenterProvider);
  }
}
