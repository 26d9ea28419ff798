/*
 * Fills a QADetailContanerPresenter's injected members from four providers. injectMembers sets the
 * base presenter's members first (the Application, a method-injection step, then the dynamic
 * repository), and only then the presenter's own DAO and QA repository fields. The providers are
 * stored at construction and resolved afresh on every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QADetailContanerPresenter_MembersInjector implements MembersInjector<QADetailContanerPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider;

  public final Provider<QARepository> qaRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public QADetailContanerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider,
      Provider<QARepository> qaRepositoryProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.dynamicDetailBeanProvider = dynamicDetailBeanProvider;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  public static MembersInjector<QADetailContanerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new QADetailContanerPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        dynamicDetailBeanProvider,
        qaRepositoryProvider);
  }

  @Override
  public void injectMembers(QADetailContanerPresenter instance) {  
    // A null target fails before any provider is called, so no dependencies are created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, in this order, so by the time the subclass fields are set the
    // Application and dynamic repository are already in place.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // This step takes no provider; it only invokes the base presenter's method-injection hook on
    // the instance.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // The subclass fields are assigned directly from provider.get(), so each injection takes
    // whatever object the provider yields at that moment.
    instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanProvider.get();
    instance.mQARepository = qaRepositoryProvider.get();
  }
}
