/*
 * Supplies the container screen's view by asking the module on every get call. Nothing is cached
 * here, so each call repeats provideContainerView.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitiesContainerPresenterModule_ProvideContainerViewFactory
    implements Factory<ActivitiesMainContract.ContainerView> {
  public final ActivitiesContainerPresenterModule module;

  public ActivitiesContainerPresenterModule_ProvideContainerViewFactory(
      ActivitiesContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesMainContract.ContainerView get() {
    // If provideContainerView returns null, this throws NullPointerException with the message,
    // instead of passing null on to the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivitiesMainContract.ContainerView> create(
      ActivitiesContainerPresenterModule module) {
    return new ActivitiesContainerPresenterModule_ProvideContainerViewFactory(module);
  }
}
