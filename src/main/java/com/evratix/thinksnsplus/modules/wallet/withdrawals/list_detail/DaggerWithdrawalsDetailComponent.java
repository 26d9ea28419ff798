/*
 * Builds the object graph for the withdrawals detail screen. A Builder collects the parent
 * AppComponent and the presenter module, and the private constructor wires a chain of providers in
 * initialize. inject then pushes a presenter into a WithdrawalsDetailActivity. Application and
 * ServiceManager come from the parent component, the repositories and the cache DAO are built from
 * them, and the view comes from the module. A caller must set both builder inputs before build,
 * then call inject on the activity.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawalsDetailComponent implements WithdrawalsDetailComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> baseDynamicRepository;

  public Provider<WithdrawalsListBeanGreenDaoImpl> withdrawalsListBeanGreenDaoImpl;

  public Provider<BillRepository> billRepository;

  public MembersInjector<WithdrawalsDetailPresenter> withdrawalsDetailPresenterMembersInjector;

  public Provider<WithdrawalsDetailConstract.View> provideWithdrawalsDetailConstractViewProvider;

  public Provider<WithdrawalsDetailPresenter> withdrawalsDetailPresenterProvider;

  public MembersInjector<WithdrawalsDetailActivity> withdrawalsDetailActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerWithdrawalsDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each create call captures the provider objects it is handed at that moment, so the assignments
   * below must stay in dependency order. Moving one after a line that uses it would pass null into
   * the later factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Bridges to the parent component: every get() asks AppComponent again and rejects a null
    // result with a NullPointerException instead of passing it on.
    this.application =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManager =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepository =
        BaseDynamicRepository_Factory.create(serviceManager);

    // The no-op members injector means no fields of the DAO are filled after construction; the
    // application provider is its only input.
    this.withdrawalsListBeanGreenDaoImpl =
        WithdrawalsListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<WithdrawalsListBeanGreenDaoImpl>noOp(), application);

    this.billRepository = BillRepository_Factory.create(serviceManager);

    this.withdrawalsDetailPresenterMembersInjector =
        WithdrawalsDetailPresenter_MembersInjector.create(
            application, baseDynamicRepository, withdrawalsListBeanGreenDaoImpl, billRepository);

    this.provideWithdrawalsDetailConstractViewProvider =
        WithdrawalsDetailPresenterModule_ProvideWithdrawalsDetailConstractViewFactory.create(
            builder.module);

    this.withdrawalsDetailPresenterProvider =
        WithdrawalsDetailPresenter_Factory.create(
            withdrawalsDetailPresenterMembersInjector,
            provideWithdrawalsDetailConstractViewProvider);

    this.withdrawalsDetailActivityMembersInjector =
        WithdrawalsDetailActivity_MembersInjector.create(withdrawalsDetailPresenterProvider);
  }

  /**
   * The presenter obtained during injection comes from WithdrawalsDetailPresenter_Factory, which
   * constructs a new instance on every get().
   */
  @Override
  public void inject(WithdrawalsDetailActivity withdrawalsDetailActivity) {
    withdrawalsDetailActivityMembersInjector.injectMembers(withdrawalsDetailActivity);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public WithdrawalsDetailPresenterModule module;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing module is reported first, then a missing AppComponent,
     * each as an IllegalStateException naming the absent type.
     */
    public WithdrawalsDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            WithdrawalsDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalsDetailComponent(this);
    }

    /**
     * Passing null here fails at once with a NullPointerException rather than later in build.
     */
    public Builder module(WithdrawalsDetailPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
