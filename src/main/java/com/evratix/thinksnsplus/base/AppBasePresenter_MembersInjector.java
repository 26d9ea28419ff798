/*
 * Sets AppBasePresenter's protected mRepository from a provider; it can reach the field because it
 * shares the package, and it runs on a presenter that is already constructed.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

/**
 * Injects AppBasePresenter's repository.
 */
public final class AppBasePresenter_MembersInjector {
  private AppBasePresenter_MembersInjector() {
  }

  public static <V extends IBaseView> void injectBaseDynamicRepository(
      AppBasePresenter<V> instance, Provider<BaseDynamicRepository> mRepositoryProvider) {
    // The provider is asked once per injection.
    instance.mRepository = mRepositoryProvider.get();
  }
}
