/*
 * Supplies the activities list view by calling the module's provideView on each get, and turns a
 * null result into an error.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitiesPresenterModule_ProvideListViewFactory implements Factory<ActivitiesListContract.View> {
  public final ActivitiesPresenterModule module;

  public ActivitiesPresenterModule_ProvideListViewFactory(ActivitiesPresenterModule module) {  
    this.module = module;
  }

  @Override
  public ActivitiesListContract.View get() {  
    // If provideView returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivitiesListContract.View> create(ActivitiesPresenterModule module) {  
    return new ActivitiesPresenterModule_ProvideListViewFactory(module);
  }
}
