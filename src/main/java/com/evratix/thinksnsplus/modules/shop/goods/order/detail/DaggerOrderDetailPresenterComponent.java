/*
 * Wires the order-detail activity to its presenter through Dagger providers. A builder collects
 * the presenter module and the app component, and build checks that both are present. initialize
 * chains the providers: application and service manager come from the app component, and two
 * repositories are made from the service manager. A local detail DAO is made from the application.
 * All four feed the presenter's field injector, and the constructor takes the view from the
 * module. The presenter is cached once per component and handed to the activity injector, which
 * inject drives.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailPresenterComponent implements OrderDetailPresenterComponent {
  public MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  public Provider<OrderDetailContract.View> contractViewProvider;

  public Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  public MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it, because create captures the
   * field's current value. Reordering would hand null to a factory.
   */
  private void initialize(final Builder builder) {
    // The app component is consulted on each get. A null result throws a NullPointerException from
    // checkNotNull rather than being injected.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider =
        ShopRepository_Factory.create(serviceManagerProvider);

    // The DAO factory gets a no-op members injector, so the DAO receives nothing beyond what comes
    // through its construction from the application provider.
    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // The four providers are passed in the order the presenter injector's create expects:
    // application, dynamic repository, shop repository, DAO.
    this.orderDetailPresenterMembersInjector =
        OrderDetailPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            shopRepositoryProvider,
            dynamicDetailBeanGreenDaoImplProvider);

    this.contractViewProvider =
        OrderDetailPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.presenterModule);

    // DoubleCheck keeps the first presenter it builds, so every get on this component returns the
    // same instance.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                orderDetailPresenterMembersInjector, contractViewProvider));

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null right away. build reports a missing module or app component with
   * IllegalStateException.
   */
  public static final class Builder {
    public OrderDetailPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * For example, setting only the presenter module and calling build throws
     * IllegalStateException with AppComponent's canonical name plus " must be set".
     */
    public OrderDetailPresenterComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            OrderDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailPresenterComponent(this);
    }

    /**
     * The setter is named orderDetailPresenterModule, but it fills the presenterModule field that
     * build checks.
     */
    public Builder orderDetailPresenterModule(OrderDetailPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
