/*
 * Fills the injected fields of an already constructed CreateKownledgePresenter, calling get on
 * each of its five providers during every injection. injectMembers first sets the base presenter's
 * application and runs its method injection. It then sets the app base presenter's dynamic
 * repository. Finally it sets the three fields declared in the presenter itself, so base-class
 * setup always finishes before the subclass fields. The static inject methods each set a single
 * subclass field from the provider they are given, leaving the other fields untouched.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateKownledgePresenter_MembersInjector
    implements MembersInjector<CreateKownledgePresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<UpLoadRepository> uploadRepositoryProvider;

  public final Provider<KownledgeCategoriesBeanGreenDaoImpl> categoriesDaoProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public CreateKownledgePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<UpLoadRepository> uploadRepositoryProvider,
      Provider<KownledgeCategoriesBeanGreenDaoImpl> categoriesDaoProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public void injectMembers(CreateKownledgePresenter instance) {
    // A null instance fails immediately with a NullPointerException, before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection order follows the class hierarchy: BasePresenter first, then AppBasePresenter,
    // then this presenter's own fields.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // The presenter's public fields are assigned directly. Whether get builds a new object or
    // returns a shared one depends on the scope of each binding.
    instance.mUploadRepository = uploadRepositoryProvider.get();
    instance.mKownledgeCategoriesBeanGreenDao = categoriesDaoProvider.get();
    instance.mKownledgeRepository = kownledgeRepositoryProvider.get();
  }

  /**
   * Equivalent to calling the constructor with the same five providers.
   */
  public static MembersInjector<CreateKownledgePresenter> createInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<UpLoadRepository> uploadRepositoryProvider,
      Provider<KownledgeCategoriesBeanGreenDaoImpl> categoriesDaoProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new CreateKownledgePresenter_MembersInjector(
        applicationProvider,
        dynamicRepositoryProvider,
        uploadRepositoryProvider,
        categoriesDaoProvider,
        kownledgeRepositoryProvider);
  }

  /**
   * Sets only the upload repository field; every other field keeps its current value.
   */
  public static void injectUploadRepository(CreateKownledgePresenter instance, Provider<UpLoadRepository> uploadRepository) {
    instance.mUploadRepository = uploadRepository.get();
  }

  public static void injectCategoriesDao(CreateKownledgePresenter instance, Provider<KownledgeCategoriesBeanGreenDaoImpl> categoriesDao) {
    instance.mKownledgeCategoriesBeanGreenDao = categoriesDao.get();
  }

  public static void injectKownledgeRepository(CreateKownledgePresenter instance, Provider<KownledgeRepository> kownledgeRepository) {
    instance.mKownledgeRepository = kownledgeRepository.get();
  }
}
