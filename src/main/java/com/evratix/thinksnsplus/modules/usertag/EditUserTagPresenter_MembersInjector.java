/*
 * Fills the injected fields of an already constructed EditUserTagPresenter. injectMembers first
 * lets the parent injectors set what BasePresenter and AppBasePresenter own. It then assigns the
 * presenter's own four fields directly from their providers. The static inject methods each set
 * one of those four fields, taking the provider as an argument instead of using a stored one.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.TagCategoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserTagPresenter_MembersInjector implements MembersInjector<EditUserTagPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<SystemRepository> systemRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<TagCategoryBeanGreenDaoImpl> tagCategoryBeanDaoProvider;

  public final Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;

  /**
   * The six providers are stored as given, so a null one is not noticed until injectMembers uses
   * it.
   */
  public EditUserTagPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<SystemRepository> systemRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TagCategoryBeanGreenDaoImpl> tagCategoryBeanDaoProvider, Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.tagCategoryBeanDaoProvider = tagCategoryBeanDaoProvider;
    this.userTagBeanDaoProvider = userTagBeanDaoProvider;
  }

  public static MembersInjector<EditUserTagPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<SystemRepository> systemRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TagCategoryBeanGreenDaoImpl> tagCategoryBeanDaoProvider, Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider) {  
      return new EditUserTagPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, systemRepositoryProvider, userInfoRepositoryProvider, tagCategoryBeanDaoProvider, userTagBeanDaoProvider);
  }

  @Override
  public void injectMembers(EditUserTagPresenter instance) {  
    // A null presenter is rejected before any provider is called, so nothing is fetched for it.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-class members are set first, from the base presenter down to AppBasePresenter, before
    // this class's own fields.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // This step takes no provider from this injector and works only on the instance.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each injectMembers call invokes get on every provider again. Whether two presenters share a
    // repository or DAO therefore depends on those providers, not on this class.
    instance.systemRepository = systemRepositoryProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.tagCategoryBeanDao = tagCategoryBeanDaoProvider.get();
    instance.userTagBeanDao = userTagBeanDaoProvider.get();
  }

  /**
   * Sets only systemRepository and leaves the other fields alone. Unlike injectMembers, it does
   * not check the instance, so a null instance fails with NullPointerException on the assignment.
   */
  public static void injectSystemRepository(EditUserTagPresenter instance, Provider<SystemRepository> systemRepositoryProvider) {  
    instance.systemRepository = systemRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(EditUserTagPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {  
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Same single-field pattern as injectSystemRepository, here for tagCategoryBeanDao.
   */
  public static void injectTagCategoryBeanDao(EditUserTagPresenter instance, Provider<TagCategoryBeanGreenDaoImpl> tagCategoryBeanDaoProvider) {  
    instance.tagCategoryBeanDao = tagCategoryBeanDaoProvider.get();
  }

  public static void injectUserTagBeanDao(EditUserTagPresenter instance, Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider) {  
    instance.userTagBeanDao = userTagBeanDaoProvider.get();
  }

}
