/*
 * Builds the object graph that gives a GoodsAddressListFragment its presenter. A Builder collects
 * an AppComponent and a GoodsAddressListPresenterModule, and build() refuses to go on if either is
 * missing. The constructor then wires providers in dependency order. The application and service
 * manager come from the AppComponent, and the repository is made from the service manager. The
 * presenter is made from its members injector plus the module's view, and the fragment injector
 * from the presenter provider. inject() finally fills the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsAddressListPresenterComponent implements GoodsAddressListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<GoodsAddressListPresenter> presenterMembersInjector;

  public Provider<GoodsAddressListContract.View> contractViewProvider;

  public Provider<GoodsAddressListPresenter> presenterProvider;

  public MembersInjector<GoodsAddressListFragment> fragmentMembersInjector;

  private DaggerGoodsAddressListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it when it is created,
   * so building one before its inputs are assigned would hand it null providers.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is read from the builder once, when this factory object is created; each
    // get() asks it again and throws NullPointerException if it returns null.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.presenterMembersInjector = GoodsAddressListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
    this.contractViewProvider = GoodsAddressListPresenterModule_ProvideContractView$app_releaseFactory.create(Builder.getModule(builder));
    // DoubleCheck makes the first get() build the presenter and every later get() on this
    // component return that same instance, so repeated inject() calls reuse one presenter.
    this.presenterProvider = DoubleCheck.provider(GoodsAddressListPresenter_Factory.create(presenterMembersInjector, contractViewProvider));
    this.fragmentMembersInjector = GoodsAddressListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GoodsAddressListFragment fragment) {
    // Delegates to the fragment injector, which reads the cached presenter provider and stores the
    // result in fragment.presenter.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public GoodsAddressListPresenterModule module;

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static GoodsAddressListPresenterModule getModule(Builder builder) {
      return builder.module;
    }

    private Builder() {
    }

    public GoodsAddressListPresenterComponent build() {
      // Both checks run before construction, so a missing module or AppComponent fails here with
      // IllegalStateException rather than later inside some provider's get().
      if(module == null) {
        throw new IllegalStateException(GoodsAddressListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsAddressListPresenterComponent(this);
    }

    public Builder module(GoodsAddressListPresenterModule module) {
      // A null argument fails at once through checkNotNull instead of leaving the field unset for
      // build() to report.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
