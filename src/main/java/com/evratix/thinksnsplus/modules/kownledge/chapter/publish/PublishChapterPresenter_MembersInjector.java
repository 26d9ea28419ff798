/*
 * Fills an already constructed PublishChapterPresenter's injected members from three providers,
 * base class first: the application, then the base presenter's injected methods, then the base
 * dynamic repository, and finally the presenter's own kownledgeRepository.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishChapterPresenter_MembersInjector implements MembersInjector<PublishChapterPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public PublishChapterPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public void injectMembers(PublishChapterPresenter instance) {
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter members are set before AppBasePresenter's repository and then this class's
    // field, following the class hierarchy from top to bottom.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }

  public static MembersInjector<PublishChapterPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new PublishChapterPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Sets only kownledgeRepository, leaving the base members as they are.
   */
  public static void injectKownledgeRepository(PublishChapterPresenter instance, Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }
}
