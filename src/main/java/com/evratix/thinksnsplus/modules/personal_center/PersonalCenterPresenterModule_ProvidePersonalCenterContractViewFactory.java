/*
 * Adapts PersonalCenterPresenterModule.provideView() to a Factory so the component can pass the
 * view into the presenter factory.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory implements Factory<PersonalCenterContract.View> {
  public final PersonalCenterPresenterModule module;

  public PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory(PersonalCenterPresenterModule module) {  
    this.module = module;
  }

  public static Factory<PersonalCenterContract.View> create(PersonalCenterPresenterModule module) {  
      return new PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory(module);
  }

  @Override
  public PersonalCenterContract.View get() {  
    // The view is read on every get(), and a module built with a null view fails here with
    // NullPointerException when the presenter is first built, not when the component is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
