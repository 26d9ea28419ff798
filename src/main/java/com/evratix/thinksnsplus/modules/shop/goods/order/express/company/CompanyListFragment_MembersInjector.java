/*
 * Sets the company list fragment's presenter field from a provider; create only wraps the
 * provider, and injectMembers does the assignment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListFragment_MembersInjector implements MembersInjector<CompanyListFragment> {
  public final Provider<CompanyListPresenter> presenterProvider;

  public CompanyListFragment_MembersInjector(
      Provider<CompanyListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompanyListFragment instance) {
    if (instance == null) {
      // A null fragment fails fast with NullPointerException before a presenter is requested.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the scoped provider the component passes in, every fragment injected by one component
    // receives the same presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CompanyListFragment> create(
      Provider<CompanyListPresenter> presenterProvider) {
    return new CompanyListFragment_MembersInjector(presenterProvider);
  }
}
