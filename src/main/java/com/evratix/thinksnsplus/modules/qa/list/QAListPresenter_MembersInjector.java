/*
 * Fills a QAListPresenter's injected members from three providers: the base presenter's
 * Application, its method-injection step and its dynamic repository, then the presenter's own QA
 * repository field. Providers are kept from construction and resolved on every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QAListPresenter_MembersInjector implements MembersInjector<QAListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<QARepository> qaRepositoryProvider;

  public QAListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  public static MembersInjector<QAListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new QAListPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, qaRepositoryProvider);
  }

  @Override
  public void injectMembers(QAListPresenter instance) {  
    // A null target is rejected before any provider runs, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, in this order, so they are already set before the subclass's
    // mQARepository is assigned.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Assigned directly from the provider, so each injection takes whatever repository the
    // provider returns at that moment.
    instance.mQARepository = qaRepositoryProvider.get();
  }
}
