/*
 * Supplies the create screen's view by calling the module's provideContractView on every get. The
 * result is not cached here.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateActivitiesPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<CreateActivitiesContract.View> {
  public final CreateActivitiesPresenterModule module;

  public CreateActivitiesPresenterModule_ProvideContractView$app_releaseFactory(
          CreateActivitiesPresenterModule module) {
    this.module = module;
  }

  @Override
  public CreateActivitiesContract.View get() {
    // A null from provideContractView throws NullPointerException with this message, rather than
    // reaching the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateActivitiesContract.View> create(
          CreateActivitiesPresenterModule module) {
    return new CreateActivitiesPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
