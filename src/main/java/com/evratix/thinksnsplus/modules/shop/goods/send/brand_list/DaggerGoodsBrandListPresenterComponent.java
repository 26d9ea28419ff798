/*
 * Wires the brand list screen's object graph: it turns an AppComponent and a
 * GoodsBrandListPresenterModule into a chain of providers that ends in a GoodsBrandListPresenter
 * held once per component and put into a GoodsBrandListFragment. Builder collects both inputs and
 * refuses to build without either. initialize then links providers in dependency order, from
 * application and service manager, through the two repositories and the view, to the presenter.
 * inject is the only entry point and only runs that finished chain.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list;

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

public final class DaggerGoodsBrandListPresenterComponent implements GoodsBrandListPresenterComponent {
  /**
   * The provider fields are written once, in initialize, and read afterwards by the providers that
   * captured them.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public MembersInjector<GoodsBrandListPresenter> presenterMembersInjector;

  public Provider<GoodsBrandListContract.View> provideContractView$app_releaseProvider;

  public Provider<GoodsBrandListPresenter> presenterProvider;

  public MembersInjector<GoodsBrandListFragment> goodsBrandListFragmentMembersInjector;

  private DaggerGoodsBrandListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment captures the providers assigned before it. If serviceManagerProvider were
   * assigned after the repository factories, those factories would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent reference is copied from the builder when this factory is built. get() asks
    // it for the Application on every call, and checkNotNull throws NullPointerException if that
    // call returns null.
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

    // Both repository providers share the single serviceManagerProvider, so both reach the same
    // AppComponent.serviceManager() call.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        GoodsBrandListPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);

    this.provideContractView$app_releaseProvider =
        GoodsBrandListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck keeps the first presenter that the factory returns, so every later get on this
    // component, and each inject, hands back that same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodsBrandListPresenter_Factory.create(
                presenterMembersInjector, provideContractView$app_releaseProvider));

    this.goodsBrandListFragmentMembersInjector =
        GoodsBrandListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Calling this on several fragments from one component gives them all the same presenter.
   */
  @Override
  public void inject(GoodsBrandListFragment goodsBrandListFragment) {
    goodsBrandListFragmentMembersInjector.injectMembers(goodsBrandListFragment);
  }

  public static final class Builder {
    public GoodsBrandListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Setter order does not matter, but both setters must be called first. A missing input throws
     * IllegalStateException naming the missing type.
     */
    public GoodsBrandListPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            GoodsBrandListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsBrandListPresenterComponent(this);
    }

    public Builder goodsBrandListPresenterModule(GoodsBrandListPresenterModule module) {
      // checkNotNull rejects null here with a NullPointerException, so build's null checks only
      // catch setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
