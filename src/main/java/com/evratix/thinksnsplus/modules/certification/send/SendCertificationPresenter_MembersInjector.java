/*
 * Fills a presenter's injectable fields in a fixed order. First the application is set through
 * BasePresenter_MembersInjector, then injectMethods runs, then the base dynamic repository is set.
 * The certificationDao and upLoadRepository fields come last. Each field takes a fresh get from
 * its provider on every call, so whether two presenters share an object depends on that provider.
 * The static helpers set a single field each.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCertificationPresenter_MembersInjector
    implements MembersInjector<SendCertificationPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<UserCertificationInfoGreenDaoImpl> certificationDaoProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public SendCertificationPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserCertificationInfoGreenDaoImpl> certificationDaoProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.certificationDaoProvider = certificationDaoProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
  }

  public static MembersInjector<SendCertificationPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserCertificationInfoGreenDaoImpl> certificationDaoProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new SendCertificationPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        certificationDaoProvider,
        upLoadRepositoryProvider);
  }

  @Override
  public void injectMembers(SendCertificationPresenter instance) {
    // The null check throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // injectMethods is called with only the instance, after the application is set and before any
    // repository is assigned.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // In the component these two providers are not wrapped in DoubleCheck, so this injector holds
    // no cached instance of its own.
    instance.certificationDao = certificationDaoProvider.get();
    instance.upLoadRepository = upLoadRepositoryProvider.get();
  }

  /**
   * Sets only the DAO field, without the base-class steps or the null check that injectMembers
   * performs.
   */
  public static void injectCertificationDao(
      SendCertificationPresenter instance,
      Provider<UserCertificationInfoGreenDaoImpl> certificationDaoProvider) {
    instance.certificationDao = certificationDaoProvider.get();
  }

  public static void injectUpLoadRepository(
      SendCertificationPresenter instance, Provider<UpLoadRepository> upLoadRepositoryProvider) {
    instance.upLoadRepository = upLoadRepositoryProvider.get();
  }
}
