/*
 * Sets the injected fields of a CertificationDetailPresenter in a fixed order. It sets the
 * BasePresenter application and injected methods first, then the AppBasePresenter dynamic
 * repository, and then the presenter's own DAO and user info repository. The static helpers let
 * callers set either own field alone.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationDetailPresenter_MembersInjector implements MembersInjector<CertificationDetailPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<UserCertificationInfoGreenDaoImpl> certificationInfoDaoProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * The capitalized parameter names are only parameter names; each argument is stored in the
   * matching lower-case field.
   */
  public CertificationDetailPresenter_MembersInjector(
      Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> DynamicRepositoryProvider,
      Provider<UserCertificationInfoGreenDaoImpl> certificationInfoDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {  
    this.applicationProvider = ApplicationProvider;
    this.dynamicRepositoryProvider = DynamicRepositoryProvider;
    this.certificationInfoDaoProvider = certificationInfoDaoProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public void injectMembers(CertificationDetailPresenter instance) {  
    // A null presenter is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application goes in before injectMethods runs on the next line, so it is already set
    // when the base class's injected methods are called.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // The repository field lives on AppBasePresenter, so the base injector's helper sets it rather
    // than this class.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // The subclass's own fields are set last, each with a fresh get from its provider on every
    // injectMembers call.
    instance.certificationInfoDao = certificationInfoDaoProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static MembersInjector<CertificationDetailPresenter> create(
      Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> DynamicRepositoryProvider,
      Provider<UserCertificationInfoGreenDaoImpl> certificationInfoDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {  
    return new CertificationDetailPresenter_MembersInjector(
        ApplicationProvider, DynamicRepositoryProvider, certificationInfoDaoProvider, userInfoRepositoryProvider);
  }

  /**
   * Sets only the DAO field, with no null check on instance, so a null presenter fails with a
   * plain NullPointerException.
   */
  public static void injectCertificationInfoDao(CertificationDetailPresenter instance, Provider<UserCertificationInfoGreenDaoImpl> certificationInfoDaoProvider) {  
    instance.certificationInfoDao = certificationInfoDaoProvider.get();
  }

  /**
   * Sets only the user info repository field, and like the DAO helper it does not check instance
   * for null.
   */
  public static void injectUserInfoRepository(CertificationDetailPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {  
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }
}
