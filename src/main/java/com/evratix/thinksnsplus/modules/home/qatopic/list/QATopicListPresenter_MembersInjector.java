package com.evratix.thinksnsplus.modules.home.qatopic.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.QATopicListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's injected fields in a fixed order: first the application, then the base
 * presenter's method injection, then the app-level repository, and last the topic DAO. A null
 * presenter is rejected with a NullPointerException before anything is set. Each injection asks
 * every provider for a value once, so what is shared depends on the providers' scopes.
 */
public final class QATopicListPresenter_MembersInjector implements MembersInjector<QATopicListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public final Provider<QATopicListBeanGreenDaoImpl> beanDaoProvider;

  public QATopicListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<QATopicListBeanGreenDaoImpl> beanDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.beanDaoProvider = beanDaoProvider;
  }

  @Override
  public void injectMembers(QATopicListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run before the subclass's own DAO is assigned.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    instance.qaTopicListBeanDao = beanDaoProvider.get();
  }

  public static MembersInjector<QATopicListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<QATopicListBeanGreenDaoImpl> beanDaoProvider) {
    return new QATopicListPresenter_MembersInjector(
        applicationProvider, repositoryProvider, beanDaoProvider);
  }

  /**
   * Sets only the DAO, leaving the base fields and repository alone, and does not check for a null
   * presenter.
   */
  public static void injectBeanDao(
      QATopicListPresenter instance, Provider<QATopicListBeanGreenDaoImpl> beanDaoProvider) {
    instance.qaTopicListBeanDao = beanDaoProvider.get();
  }
}
