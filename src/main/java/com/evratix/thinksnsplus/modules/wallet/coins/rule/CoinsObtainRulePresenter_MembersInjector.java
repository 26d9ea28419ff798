/*
 * Fills the presenter's inherited dependencies after construction: the Application from one
 * provider, the dynamic repository from another, and the base presenter's injected methods. create
 * bundles the two providers, and injectMembers applies them to one instance at a time.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsObtainRulePresenter_MembersInjector
    implements MembersInjector<CoinsObtainRulePresenter> {
  public final Provider<Application> mApplicationProvider;

  public final Provider<BaseDynamicRepository> mRepositoryProvider;

  public CoinsObtainRulePresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<CoinsObtainRulePresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider) {
    return new CoinsObtainRulePresenter_MembersInjector(
        mApplicationProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(CoinsObtainRulePresenter instance) {
    // A null instance is rejected up front rather than failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the application, then runs the base presenter's injected methods, and sets the dynamic
    // repository last; this sequence is fixed for every instance injected here.
    BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
  }
}
