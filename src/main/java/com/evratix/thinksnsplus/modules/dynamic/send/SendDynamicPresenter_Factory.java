/*
 * Builds a SendDynamicPresenter by constructing it with the view and ServiceManager, then running
 * the members injector on it. Every get creates a new instance; sharing across calls comes from
 * the component's DoubleCheck wrapper.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendDynamicPresenter_Factory implements Factory<SendDynamicPresenter> {
  public final MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector;

  public final Provider<SendDynamicContract.View> rootViewProvider;

  public final Provider<ServiceManager> serviceManagerProvider;

  public SendDynamicPresenter_Factory(
      MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector, 
      Provider<SendDynamicContract.View> rootViewProvider, 
      Provider<ServiceManager> serviceManagerProvider) {  
    this.sendDynamicPresenterMembersInjector = sendDynamicPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SendDynamicPresenter get() {  
    // Both providers are resolved before the constructor runs. injectMembers then sets the DAO,
    // application and repository before the presenter is returned, so the constructor itself
    // cannot use those injected fields.
    return MembersInjectors.injectMembers(sendDynamicPresenterMembersInjector, new SendDynamicPresenter(rootViewProvider.get(), serviceManagerProvider.get()));
  }

  public static Factory<SendDynamicPresenter> create(
      MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector, 
      Provider<SendDynamicContract.View> rootViewProvider, 
      Provider<ServiceManager> serviceManagerProvider) {  
    return new SendDynamicPresenter_Factory(sendDynamicPresenterMembersInjector, rootViewProvider, serviceManagerProvider);
  }
}
