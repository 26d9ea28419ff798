/*
 * Wires the goods-order activity to its presenter through a chain of Dagger providers. The nested
 * builder collects a presenter module and an app component, and build refuses to continue until
 * both are set. initialize then links the providers: the application and the service manager come
 * from the app component, and both repositories are made from the service manager. The presenter
 * is constructed with the view that the module supplies, then field-injected. After build, inject
 * passes an activity to the injector, which pulls the single cached presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsOrderComponent implements GoodsOrderComponent {
  public MembersInjector<GoodsOrderPresenter> goodsOrderPresenterMembersInjector;

  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public Provider<GoodsOrderContract.View> contractViewProvider;

  public Provider<GoodsOrderPresenter> goodsOrderPresenterProvider;

  public MembersInjector<GoodsOrderActivity> goodsOrderActivityMembersInjector;

  private DaggerGoodsOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that receives it, because create reads the
   * field's current value. Moving a line above its dependency would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // The app component is read on every get, not at wiring time. If Application() returns null,
    // checkNotNull throws a NullPointerException with this message instead of injecting null.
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

    // Both repositories share the one service-manager provider. They are not wrapped in
    // DoubleCheck here, so this component does not cache them.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider =
        ShopRepository_Factory.create(serviceManagerProvider);

    this.goodsOrderPresenterMembersInjector =
        GoodsOrderPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);

    this.contractViewProvider =
        GoodsOrderPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.presenterModule);

    // DoubleCheck caches the first presenter it builds with thread-safe double-checked locking.
    // Every later get on this component therefore returns that same instance.
    this.goodsOrderPresenterProvider =
        DoubleCheck.provider(
            GoodsOrderPresenter_Factory.create(
                goodsOrderPresenterMembersInjector, contractViewProvider));

    this.goodsOrderActivityMembersInjector =
        GoodsOrderActivity_MembersInjector.create(goodsOrderPresenterProvider);
  }

  @Override
  public void inject(GoodsOrderActivity activity) {
    goodsOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once, and build rejects a module that was never set.
   */
  public static final class Builder {
    public GoodsOrderPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(c).build() without a presenter module throws
     * IllegalStateException with the module's canonical name followed by " must be set".
     */
    public GoodsOrderComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            GoodsOrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsOrderComponent(this);
    }

    public Builder presenterModule(GoodsOrderPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
