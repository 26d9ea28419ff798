/*
 * Fills the fields of an existing WithDrawalsPresenter. The base presenter's application and
 * method injection run first, then the base dynamic repository from the intermediate base class,
 * and last this class's bill repository. The static helper sets only the bill repository.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawalsPresenter_MembersInjector implements MembersInjector<WithDrawalsPresenter> {
  public final Provider<Application> application;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<BillRepository> billRepositoryProvider;

  public WithDrawalsPresenter_MembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<BillRepository> billRepositoryProvider) {
    this.application = application;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.billRepositoryProvider = billRepositoryProvider;
  }

  public static MembersInjector<WithDrawalsPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<BillRepository> billRepositoryProvider) {
    return new WithDrawalsPresenter_MembersInjector(
        application, baseDynamicRepositoryProvider, billRepositoryProvider);
  }

  @Override
  public void injectMembers(WithDrawalsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, following the class hierarchy; the application is set before
    // the base class's method injection runs.
    BasePresenter_MembersInjector.injectApplication(instance, application);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
    instance, baseDynamicRepositoryProvider);
    // Calls get() once per injected presenter, so sharing of the repository depends on the
    // provider's scope.
    instance.billRepository = billRepositoryProvider.get();
  }

  /**
   * Sets only the bill repository and leaves the base-class fields alone.
   */
  public static void injectBillRepository(WithDrawalsPresenter instance,
      Provider<BillRepository> billRepositoryProvider) {
    instance.billRepository = billRepositoryProvider.get();
  }
}
