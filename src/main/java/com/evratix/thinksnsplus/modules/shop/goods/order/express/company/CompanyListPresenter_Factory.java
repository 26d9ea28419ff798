/*
 * Creates a company list presenter by calling its constructor with the view from the view
 * provider, then runs the members injector on it and returns it; each get() call builds a new
 * presenter unless the caller wraps this factory in a caching provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompanyListPresenter_Factory implements Factory<CompanyListPresenter> {
  public final MembersInjector<CompanyListPresenter> membersInjector;

  public final Provider<CompanyListContract.View> viewProvider;

  public CompanyListPresenter_Factory(
      MembersInjector<CompanyListPresenter> membersInjector,
      Provider<CompanyListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompanyListPresenter get() {
    // Construction comes before field injection, so the repositories and application are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new CompanyListPresenter(viewProvider.get()));
  }

  /**
   * Only stores the inputs; the view provider is not called until get().
   */
  public static Factory<CompanyListPresenter> create(
      MembersInjector<CompanyListPresenter> membersInjector,
      Provider<CompanyListContract.View> viewProvider) {
    return new CompanyListPresenter_Factory(membersInjector, viewProvider);
  }
}
