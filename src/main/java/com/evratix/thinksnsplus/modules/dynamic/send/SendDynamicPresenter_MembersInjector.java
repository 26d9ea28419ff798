/*
 * Fills the injected fields of a SendDynamicPresenter that has already been constructed, using
 * three providers supplied at construction. injectMembers first runs the base presenter steps: it
 * sets the application and then runs the methods hook. It then sets the app-level base dynamic
 * repository, and last it assigns the SendDynamicDataBeanV2GreenDaoImpl field directly.
 * injectDataBean repeats only that last assignment, with whatever provider the caller passes.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicPresenter_MembersInjector
    implements MembersInjector<SendDynamicPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanDaoProvider;

  public SendDynamicPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.sendDynamicDataBeanDaoProvider = sendDynamicDataBeanDaoProvider;
  }

  public static MembersInjector<SendDynamicPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanDaoProvider) {
    return new SendDynamicPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        sendDynamicDataBeanDaoProvider);
  }

  @Override
  public void injectMembers(SendDynamicPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set before injectMethods runs, so that field is already filled when that
    // step executes.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // The provider is asked afresh on each call, so whether this is a shared or a new DAO depends
    // on the provider passed in.
    instance.mSendDynamicDataBeanDao = sendDynamicDataBeanDaoProvider.get();
  }

  /**
   * Sets only the DAO field and skips the base presenter steps. With a null instance, the provider
   * is still called and then the field write throws NullPointerException.
   */
  public static void injectDataBean(SendDynamicPresenter instance, Provider<SendDynamicDataBeanV2GreenDaoImpl> dataBeanDao){
    instance.mSendDynamicDataBeanDao = dataBeanDao.get();
  }

}
