/*
 * Supplies the video list contract view by asking the module on every get. A null answer becomes a
 * NullPointerException, so a missing view fails here and not inside the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import dagger.internal.Factory;

public final class DynamicVideoListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<DynamicVideoListContract.View> {
  public final DynamicVideoListPresenterModule module;

  public DynamicVideoListPresenterModule_ProvideContractView$app_releaseFactory(DynamicVideoListPresenterModule module) {  
    this.module = module;
  }

  @Override
  public DynamicVideoListContract.View get() {  
    // There is no caching here, so each get calls the module again. Single use comes from the
    // DoubleCheck the component places around the presenter provider.
    DynamicVideoListContract.View provided = module.provideContractView();
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DynamicVideoListContract.View> create(DynamicVideoListPresenterModule module) {  
    return new DynamicVideoListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
