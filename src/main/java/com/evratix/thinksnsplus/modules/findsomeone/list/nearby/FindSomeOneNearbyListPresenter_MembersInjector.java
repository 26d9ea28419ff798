/*
 * Fills in the members a FindSomeOneNearbyListPresenter inherits from its base presenter classes
 * once the object exists. injectMembers sets the Application from one provider, runs the base
 * presenter's injected methods, and then sets the BaseDynamicRepository from the other provider.
 * FindSomeOneNearbyListPresenter_Factory takes a MembersInjector of this type and runs it right
 * after calling the constructor.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneNearbyListPresenter_MembersInjector implements MembersInjector<FindSomeOneNearbyListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public FindSomeOneNearbyListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<FindSomeOneNearbyListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new FindSomeOneNearbyListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(FindSomeOneNearbyListPresenter instance) {
    // A null instance is rejected before any step runs, so no injection is ever left half done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // This runs after the Application field is set, so any injected method on the base presenter
    // can already read it.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }
}
