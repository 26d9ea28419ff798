/*
 * Provider that builds a new WithDrawalsPresenter on each get(). It first runs the constructor
 * with a view from the view provider and then applies member injection, so callers receive a
 * presenter with its fields already set.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithDrawalsPresenter_Factory implements Factory<WithDrawalsPresenter> {
  public final MembersInjector<WithDrawalsPresenter> membersInjector;

  public final Provider<WithDrawalsConstract.View> viewProvider;

  public WithDrawalsPresenter_Factory(
      MembersInjector<WithDrawalsPresenter> membersInjector,
      Provider<WithDrawalsConstract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithDrawalsPresenter get() {
    // Construction must come before member injection because the injector works on an existing
    // instance; the result of MembersInjectors.injectMembers is returned as the presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new WithDrawalsPresenter(viewProvider.get()));
  }

  public static Factory<WithDrawalsPresenter> create(
      MembersInjector<WithDrawalsPresenter> membersInjector,
      Provider<WithDrawalsConstract.View> viewProvider) {
    return new WithDrawalsPresenter_Factory(membersInjector, viewProvider);
  }
}
