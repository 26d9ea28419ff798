/*
 * A component creates it with its presenter provider through create, and injectMembers writes that
 * provider's current value into the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a ExpressInputFragment its presenter; reuse depends on the provider passed in.
 */
public final class ExpressInputFragment_MembersInjector implements MembersInjector<ExpressInputFragment> {
  public final Provider<ExpressInputPresenter> presenterProvider;

  public ExpressInputFragment_MembersInjector(
      Provider<ExpressInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExpressInputFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With a DoubleCheck provider, every fragment injected by one component gets the same
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ExpressInputFragment> create(
      Provider<ExpressInputPresenter> presenterProvider) {
    return new ExpressInputFragment_MembersInjector(presenterProvider);
  }
}
