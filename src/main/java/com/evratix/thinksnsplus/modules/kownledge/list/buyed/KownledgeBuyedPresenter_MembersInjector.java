/*
 * Fills the injectable members of a constructed KownledgeBuyedPresenter. The base presenter
 * members are set first, then this presenter's knowledge repository. One provider is held per
 * dependency, and each is consulted once per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeBuyedPresenter_MembersInjector implements MembersInjector<KownledgeBuyedPresenter> {  
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public KownledgeBuyedPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<KownledgeBuyedPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {  
    return new KownledgeBuyedPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Throws a NullPointerException for a null instance before any provider is used.
   */
  @Override
  public void injectMembers(KownledgeBuyedPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set before base method injection, so those methods can rely on it.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // kownledgeRepository is still unset when injected base methods run, because it is assigned
    // two steps later.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // A fresh get() on each injection. Whether the same repository is shared depends on
    // KownledgeRepository_Factory, which the component does not wrap in DoubleCheck.
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }
}
