/*
 * Fills an InfoListPresenter's fields after it has been constructed. The order is fixed: the
 * Application and the injected methods from the common base presenter, then the
 * BaseDynamicRepository from the app-level base presenter, and last the info repository and the
 * advert DAO. Each value is pulled from its provider at injection time, so the providers' own
 * scoping decides whether presenters share these objects.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoListPresenter_MembersInjector
    implements MembersInjector<InfoListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<InfoRepository> infoRepositoryProvider;

  public final Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanGreenDaoProvider;

  public InfoListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanGreenDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.advertListBeanGreenDaoProvider = advertListBeanGreenDaoProvider;
  }

  /**
   * Only stores the four providers; none of them is asked for a value until injectMembers runs.
   */
  public static MembersInjector<InfoListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanGreenDaoProvider) {
    return new InfoListPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, infoRepositoryProvider, advertListBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(InfoListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run first, so injectMethods is called only after the Application has
    // been set, and the info-list fields come last.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, dynamicRepositoryProvider);
    // Both fields are assigned directly, so mInfoRepository and mAllAdvertListBeanGreenDao must
    // stay non-private and visible from this package.
    instance.mInfoRepository = infoRepositoryProvider.get();
    instance.mAllAdvertListBeanGreenDao = advertListBeanGreenDaoProvider.get();
  }
}
