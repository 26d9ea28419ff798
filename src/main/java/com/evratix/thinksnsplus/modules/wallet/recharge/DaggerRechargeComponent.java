/*
 * Builds the wallet recharge screen's object graph. initialize creates one provider per
 * dependency, each after the providers it needs, and inject passes the finished presenter provider
 * to the activity's members injector. Application and ServiceManager are pulled from AppComponent
 * on every get, and the view comes from RechargePresenterModule. RechargePresenter_Factory makes
 * the presenter from the view, and rechargePresenterMembersInjector then fills its fields.
 * Builder.build refuses to run until both the module and AppComponent are set.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl_Factory;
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

public final class DaggerRechargeComponent implements RechargeComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplProvider;

  private Provider<BillRepository> billRepositoryProvider;

  private MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  private Provider<RechargeContract.View> provideRechargeContractViewProvider;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks AppComponent again. If AppComponent returns null, Preconditions throws
    // NullPointerException with the given message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repositories depend only on serviceManagerProvider, so it has to be assigned before
    // them.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The no-op members injector means nothing is field-injected into the DAO; it receives only
    // the Application provider.
    this.backgroundRequestTaskBeanGreenDaoImplProvider =
        BackgroundRequestTaskBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<BackgroundRequestTaskBeanGreenDaoImpl>noOp(), applicationProvider);

    this.billRepositoryProvider = BillRepository_Factory.create(serviceManagerProvider);

    // The four providers must follow the parameter order of
    // RechargePresenter_MembersInjector.create.
    this.rechargePresenterMembersInjector =
        RechargePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            backgroundRequestTaskBeanGreenDaoImplProvider,
            billRepositoryProvider);

    this.provideRechargeContractViewProvider =
        RechargePresenterModule_ProvideRechargeContractViewFactory.create(builder.rechargePresenterModule);

    // The presenter factory also takes the members injector, so the injected fields are filled
    // right after construction.
    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(rechargePresenterMembersInjector, provideRechargeContractViewProvider);

    this.rechargeActivityMembersInjector = RechargeActivity_MembersInjector.create(rechargePresenterProvider);
  }

  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RechargePresenterModule rechargePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If either part is missing, this throws IllegalStateException naming the class that was not
     * set.
     */
    public RechargeComponent build() {
      if (rechargePresenterModule == null) {
        throw new IllegalStateException(RechargePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail here rather than in build().
     */
    public Builder rechargePresenterModule(RechargePresenterModule rechargePresenterModule) {
      this.rechargePresenterModule = Preconditions.checkNotNull(rechargePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
