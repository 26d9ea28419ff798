/*
 * Supplies the editor contract view by calling provideContractView() on the module handed in at
 * creation. get() asks the module each time and throws a NullPointerException if the module
 * returns null.
 */
package com.evratix.thinksnsplus.modules.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSEditorPresenterModule_ProvideContractView$app_releaseFactory implements Factory<TSEditorContract.View> {
  public final TSEditorPresenterModule module;

  public TSEditorPresenterModule_ProvideContractView$app_releaseFactory(TSEditorPresenterModule module) {
    this.module = module;
  }

  @Override
  public TSEditorContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TSEditorContract.View> create(TSEditorPresenterModule module) {
    return new TSEditorPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
