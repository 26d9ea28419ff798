/*
 * Adapts GuidePresenterModule to a Factory of the view. get() asks the module on each call and
 * throws a NullPointerException if it returns null, while the static proxy calls the module
 * without that check.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuidePresenterModule_ProvideGuideContractViewFactory
    implements Factory<GuideContract.View> {
  private final GuidePresenterModule module;

  public GuidePresenterModule_ProvideGuideContractViewFactory(GuidePresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.View get() {
    return Preconditions.checkNotNull(
        module.provideGuideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module without checking it, so a null module only fails later, when get() is called.
   */
  public static Factory<GuideContract.View> create(GuidePresenterModule module) {
    return new GuidePresenterModule_ProvideGuideContractViewFactory(module);
  }

  /** Proxies {@link GuidePresenterModule#provideGuideContractView()}. */
  public static GuideContract.View proxyProvideGuideContractView(GuidePresenterModule instance) {
    return instance.provideGuideContractView();
  }
}
