/*
 * Completes an AreaListPresenter after construction by setting its Application and
 * BaseDynamicRepository through the base-class injectors and running injectMethods on it.
 * AreaListPresenter_Factory calls this immediately after the constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListPresenter_MembersInjector implements MembersInjector<AreaListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public AreaListPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(AreaListPresenter instance) {
    if (instance == null) {
      // A null presenter fails before either provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed: the application is set, then injectMethods runs, then the repository is
    // set, so injectMethods sees the application but not the repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }

  public static MembersInjector<AreaListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    return new AreaListPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }
}
