/*
 * Fills CoinsFragment's integrationPresenter field from a Provider of MineIntegrationPresenter,
 * either through injectMembers or through the static injectIntegrationPresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsFragment_MembersInjector implements MembersInjector<CoinsFragment> {
  public final Provider<MineIntegrationPresenter> integrationPresenterProvider;

  public CoinsFragment_MembersInjector(
      Provider<MineIntegrationPresenter> integrationPresenterProvider) {
    this.integrationPresenterProvider = integrationPresenterProvider;
  }

  public static MembersInjector<CoinsFragment> create(
      Provider<MineIntegrationPresenter> integrationPresenterProvider) {
    return new CoinsFragment_MembersInjector(integrationPresenterProvider);
  }

  @Override
  public void injectMembers(CoinsFragment instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection; whether it returns a new or a shared presenter
    // depends on the provider.
    instance.integrationPresenter = integrationPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check.
   */
  public static void injectIntegrationPresenter(CoinsFragment instance,
      Provider<MineIntegrationPresenter> integrationPresenterProvider) {
    instance.integrationPresenter = integrationPresenterProvider.get();
  }
}
