/*
 * Turns MineCoinsPresenterModule.provideContractView into a Dagger provider. Every get calls the
 * module again and throws with a message if it returns null, so a module built with a null view
 * fails at injection rather than at construction.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineCoinsPresenterModule_ProvideContractViewFactory implements Factory<MineIntegrationContract.View> {
  private final MineCoinsPresenterModule module;

  public MineCoinsPresenterModule_ProvideContractViewFactory(MineCoinsPresenterModule module) {
    this.module = module;
  }

  @Override
  public MineIntegrationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineIntegrationContract.View> create(MineCoinsPresenterModule module) {
    return new MineCoinsPresenterModule_ProvideContractViewFactory(module);
  }
}
