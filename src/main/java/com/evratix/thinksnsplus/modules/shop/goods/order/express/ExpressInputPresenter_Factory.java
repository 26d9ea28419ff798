/*
 * Builds a presenter for the express input screen by calling its constructor with the view taken
 * from the view provider, then running the members injector over the new object and returning it;
 * each get() call makes a fresh presenter, so any sharing has to come from a wrapping provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpressInputPresenter_Factory implements Factory<ExpressInputPresenter> {
  public final MembersInjector<ExpressInputPresenter> membersInjector;

  public final Provider<ExpressInputContract.View> viewProvider;

  public ExpressInputPresenter_Factory(
      MembersInjector<ExpressInputPresenter> membersInjector,
      Provider<ExpressInputContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExpressInputPresenter get() {
    // Field injection runs only after the constructor returns, so the constructor cannot rely on
    // shopRepository or the base class fields, which are still unset at that point.
    return MembersInjectors.injectMembers(
        membersInjector, new ExpressInputPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only stores the two inputs; nothing is built until get() is called.
   */
  public static Factory<ExpressInputPresenter> create(
      MembersInjector<ExpressInputPresenter> membersInjector,
      Provider<ExpressInputContract.View> viewProvider) {
    return new ExpressInputPresenter_Factory(membersInjector, viewProvider);
  }
}
