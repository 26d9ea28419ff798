/*
 * Fills the fields of a newly constructed UsersContainerPresenter from three providers it holds
 * from construction: application, repository and advert list DAO. Most of the work goes through
 * helper methods of BasePresenter_MembersInjector and AppBasePresenter_MembersInjector, which
 * receive the instance and a provider. The DAO field is assigned directly.
 * UsersContainerPresenter_Factory calls this injector right after the constructor.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersContainerPresenter_MembersInjector implements MembersInjector<UsersContainerPresenter> {
  public final Provider<Application> applicationProvider;
  public final Provider<BaseDynamicRepository> repositoryProvider;
  public final Provider<AllAdvertListBeanGreenDaoImpl> advertListProvider;

  public UsersContainerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider, Provider<AllAdvertListBeanGreenDaoImpl> advertListProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
      this.advertListProvider = advertListProvider;

  }

  public static MembersInjector<UsersContainerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider, Provider<AllAdvertListBeanGreenDaoImpl> advertListProvider) {
      return new UsersContainerPresenter_MembersInjector(applicationProvider, repositoryProvider,advertListProvider);
  }

  @Override
  public void injectMembers(UsersContainerPresenter instance) {
    // A null presenter fails at once with NullPointerException, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // advertListProvider.get() is called once per injection, after the base-class steps. Each
    // presenter therefore receives whatever instance the DAO factory returns at that moment.
    instance.advertListBeanGreenDao=advertListProvider.get();

  }

}
