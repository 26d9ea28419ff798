/*
 * Wraps EditUserTagPresenterModule.provideView as a Factory so the component can feed the view
 * into the presenter factory.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserTagPresenterModule_ProvideEditUserTagContractContractViewFactory implements Factory<EditUserTagContract.View> {
  public final EditUserTagPresenterModule module;

  public EditUserTagPresenterModule_ProvideEditUserTagContractContractViewFactory(EditUserTagPresenterModule module) {  
    this.module = module;
  }

  @Override
  public EditUserTagContract.View get() {  
    // A null view fails here with NullPointerException on each get call, not when the module or
    // this factory is created.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditUserTagContract.View> create(EditUserTagPresenterModule module) {  
    return new EditUserTagPresenterModule_ProvideEditUserTagContractContractViewFactory(module);
  }

  /** Proxies {@link EditUserTagPresenterModule#provideView()}. */
  public static EditUserTagContract.View proxyProvideView(EditUserTagPresenterModule instance) {  
    return instance.provideView();
  }

}
