/*
 * Fills the injected fields of a KownledgeDetailContanerPresenter after construction, drawing each
 * value from its provider. Base presenter members go in first through the shared BasePresenter and
 * AppBasePresenter injectors. The knowledge repository is set directly on the presenter's field
 * last.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeDetailContanerPresenter_MembersInjector implements MembersInjector<KownledgeDetailContanerPresenter> {
  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public final Provider<Application> appProvider;

  /**
   * The parameter order here (application, then base dynamic repository, then knowledge
   * repository) differs from the field declaration order, so callers such as the component must
   * follow this order.
   */
  public KownledgeDetailContanerPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.appProvider = appProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<KownledgeDetailContanerPresenter> create(
      Provider<Application> appProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new KownledgeDetailContanerPresenter_MembersInjector(
        appProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Throws NullPointerException for a null presenter. Otherwise each provider's get runs once per
   * injection, in the order listed.
   */
  @Override
  public void injectMembers(KownledgeDetailContanerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, appProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }
}
