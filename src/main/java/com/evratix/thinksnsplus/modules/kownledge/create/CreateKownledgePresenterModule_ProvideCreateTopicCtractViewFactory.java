/*
 * Factory for the contract view. get delegates to the module's provideView and throws a
 * NullPointerException if it returns null, because that method is not marked nullable. create
 * wraps a module instance. The static provideView calls the module directly and skips the null
 * check.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateKownledgePresenterModule_ProvideCreateTopicCtractViewFactory implements Factory<CreateKownledgeContract.View> {
  public final CreateKownledgePresenterModule module;

  public CreateKownledgePresenterModule_ProvideCreateTopicCtractViewFactory(CreateKownledgePresenterModule module) {
    this.module = module;
  }

  @Override
  public CreateKownledgeContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateKownledgeContract.View> create(CreateKownledgePresenterModule module) {
    return new CreateKownledgePresenterModule_ProvideCreateTopicCtractViewFactory(module);
  }

  /** Proxies {@link CreateKownledgePresenterModule#provideView()}. */
  public static CreateKownledgeContract.View provideView(CreateKownledgePresenterModule instance) {
    return instance.provideView();
  }
}
