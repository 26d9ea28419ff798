/*
 * Adapts LocationPresenterModule.provideView into a Factory so the component can request the view
 * on demand. Each get calls the module again rather than caching the result.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvideCircleLocationContractViewFactory
    implements Factory<LocationContract.View> {
  public final LocationPresenterModule module;

  public LocationPresenterModule_ProvideCircleLocationContractViewFactory(
      LocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public LocationContract.View get() {
    // A null view, for example from a module constructed with null, throws a NullPointerException
    // here on the first request.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationContract.View> create(LocationPresenterModule module) {
    return new LocationPresenterModule_ProvideCircleLocationContractViewFactory(module);
  }

  /** Proxies {@link LocationPresenterModule#provideView()}. */
  public static LocationContract.View proxyProvideView(LocationPresenterModule instance) {
    return instance.provideView();
  }
}
