/*
 * Builds a DynamicVideoListPresenter in two steps: constructor injection with the contract view,
 * then field and method injection through the supplied members injector. Each get yields a new
 * presenter. Reuse across calls comes only from the DoubleCheck wrapper the component puts around
 * this factory.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicVideoListPresenter_Factory implements Factory<DynamicVideoListPresenter> {
  public final MembersInjector<DynamicVideoListPresenter> dynamicVideoListPresenterMembersInjector;

  public final Provider<DynamicVideoListContract.View> contractViewProvider;

  public DynamicVideoListPresenter_Factory(
      MembersInjector<DynamicVideoListPresenter> dynamicVideoListPresenterMembersInjector, 
      Provider<DynamicVideoListContract.View> contractViewProvider) {  
    this.dynamicVideoListPresenterMembersInjector = dynamicVideoListPresenterMembersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public DynamicVideoListPresenter get() {  
    // The view provider is resolved before construction, and members are injected on the fresh
    // instance before it is returned. The constructor therefore runs before the application and
    // repository are set and cannot use them.
    return MembersInjectors.injectMembers(dynamicVideoListPresenterMembersInjector, new DynamicVideoListPresenter(contractViewProvider.get()));
  }

  public static Factory<DynamicVideoListPresenter> create(
      MembersInjector<DynamicVideoListPresenter> dynamicVideoListPresenterMembersInjector, 
      Provider<DynamicVideoListContract.View> contractViewProvider) {  
    return new DynamicVideoListPresenter_Factory(dynamicVideoListPresenterMembersInjector, contractViewProvider);
  }
}
