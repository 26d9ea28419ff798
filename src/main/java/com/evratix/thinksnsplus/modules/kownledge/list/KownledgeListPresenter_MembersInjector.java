/*
 * Fills the injectable fields and methods of an already constructed KownledgeListPresenter. Base
 * presenter members are handled first, then this presenter's own repository and search history
 * DAO. It holds one provider per dependency and calls each of them once per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeListPresenter_MembersInjector implements MembersInjector<KownledgeListPresenter> {  
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;

  public KownledgeListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.searchHistoryBeanGreenDaoImplProvider = searchHistoryBeanGreenDaoImplProvider;
  }

  public static MembersInjector<KownledgeListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider) {  
    return new KownledgeListPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        kownledgeRepositoryProvider,
        searchHistoryBeanGreenDaoImplProvider);
  }

  /**
   * The order is base class first: the application field, then base method injection, then the app
   * base repository, then this class's fields.
   */
  @Override
  public void injectMembers(KownledgeListPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is assigned before injectMethods runs, so methods injected on the base
    // presenter can already read it.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // Runs before kownledgeRepository and searchHistoryBeanGreenDao are assigned, so any injected
    // base method sees those two fields still unset.
    BasePresenter_MembersInjector.injectMethods(instance);
    // The dynamic repository provider is handed over instead of an instance; the base injector
    // decides when to call get().
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
    // Called on every injection. Since SearchHistoryBeanGreenDaoImpl_Factory is not wrapped in
    // DoubleCheck in the component, each presenter gets the DAO that this factory call returns.
    instance.searchHistoryBeanGreenDao = searchHistoryBeanGreenDaoImplProvider.get();
  }
}
