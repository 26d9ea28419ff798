/*
 * Wires the goods detail editing screen: from an AppComponent and an
 * EditGoodsDetailPresenterModule it builds providers for the application, the service manager and
 * three repositories, then a presenter held once per component, then an injector for
 * EditGoodsDetailActivity. Builder must receive both inputs before build. initialize links the
 * providers in dependency order, and inject only runs the finished chain. It differs from the
 * brand list wiring by the added UpLoadRepository and by targeting an activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditGoodsDetailPresenterComponent
        implements EditGoodsDetailPresenterComponent {
  /**
   * Assigned once in initialize. Later providers capture these fields' values at that moment.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public Provider<UpLoadRepository> upLoadRepositoryProvider;

  public MembersInjector<EditGoodsDetailPresenter> presenterMembersInjector;

  public Provider<EditGoodsDetailContract.View> provideContractView$app_releaseProvider;

  public Provider<EditGoodsDetailPresenter> presenterProvider;

  public MembersInjector<EditGoodsDetailActivity> editGoodsDetailActivityMembersInjector;

  private DaggerEditGoodsDetailPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures providers assigned earlier. Moving
   * serviceManagerProvider below the repository factories would hand them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The captured AppComponent is asked for the Application on every get. A null result throws
    // NullPointerException instead of reaching the presenter.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All three repository providers are built on the one serviceManagerProvider and so go through
    // the same AppComponent.serviceManager() call.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // The argument order must match the injector's parameters: application, dynamic repository,
    // shop repository, upload repository.
    this.presenterMembersInjector =
        EditGoodsDetailPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            shopRepositoryProvider,
            upLoadRepositoryProvider);

    this.provideContractView$app_releaseProvider =
        EditGoodsDetailPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.module);

    // DoubleCheck keeps the first presenter made, so repeated inject calls on this component share
    // one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            EditGoodsDetailPresenter_Factory.create(
                presenterMembersInjector, provideContractView$app_releaseProvider));

    this.editGoodsDetailActivityMembersInjector =
        EditGoodsDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(EditGoodsDetailActivity editGoodsDetailActivity) {
    editGoodsDetailActivityMembersInjector.injectMembers(editGoodsDetailActivity);
  }

  public static final class Builder {
    public EditGoodsDetailPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must be set through the setters, in any order.
     * Otherwise build throws IllegalStateException naming the missing type.
     */
    public EditGoodsDetailPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            EditGoodsDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditGoodsDetailPresenterComponent(this);
    }

    public Builder editGoodsDetailPresenterModule(EditGoodsDetailPresenterModule module) {
      // A null module throws NullPointerException here, so module is null only when this setter
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
