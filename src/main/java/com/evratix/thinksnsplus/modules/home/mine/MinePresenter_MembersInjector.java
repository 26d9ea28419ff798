/*
 * Fills the members a MinePresenter gets from BasePresenter and AppBasePresenter, using the
 * providers passed in at construction.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  public MinePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider) {
    return new MinePresenter_MembersInjector(mContextProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // A null presenter fails at once with a NullPointerException, before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application goes in first, then the method injection, then the dynamic repository.
    // MineCircleListFragment repeats these same three steps, in this order, by hand.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
  }
}
