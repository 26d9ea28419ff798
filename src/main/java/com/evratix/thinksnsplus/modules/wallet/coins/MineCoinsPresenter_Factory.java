/*
 * Builds a MineCoinsPresenter on each get() call: it takes a MineIntegrationContract.View from the
 * view provider, passes it to the constructor, then hands the new object to the members injector
 * so that field injection runs on the finished instance. create only wraps the two providers.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger framework use
 */
public final class MineCoinsPresenter_Factory implements Factory<MineCoinsPresenter> {
  public final MembersInjector<MineCoinsPresenter> membersInjector;

  public final Provider<MineIntegrationContract.View> viewProvider;

  public MineCoinsPresenter_Factory(
      MembersInjector<MineCoinsPresenter> membersInjector,
      Provider<MineIntegrationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MineCoinsPresenter get() {
    // Construction comes first because injectMembers fills fields on an existing object and
    // returns that same presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new MineCoinsPresenter(viewProvider.get()));
  }

  public static Factory<MineCoinsPresenter> create(
      MembersInjector<MineCoinsPresenter> membersInjector,
      Provider<MineIntegrationContract.View> viewProvider) {
    return new MineCoinsPresenter_Factory(membersInjector, viewProvider);
  }
}
