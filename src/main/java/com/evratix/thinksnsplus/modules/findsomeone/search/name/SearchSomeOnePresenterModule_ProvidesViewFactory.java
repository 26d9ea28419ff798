/*
 * Supplies the search view from the module on each request; the module is asked every time and
 * nothing is kept here.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSomeOnePresenterModule_ProvidesViewFactory implements Factory<SearchSomeOneContract.View> {
  private final SearchSomeOnePresenterModule module;

  public SearchSomeOnePresenterModule_ProvidesViewFactory(SearchSomeOnePresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchSomeOneContract.View get() {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSomeOneContract.View> create(SearchSomeOnePresenterModule module) {
    return new SearchSomeOnePresenterModule_ProvidesViewFactory(module);
  }
}
