/*
 * Wires the add-goods-address presenter graph. A Builder collects an
 * AddGoodsAddressPresenterModule and an AppComponent, and build creates the component, whose
 * constructor links every provider once in initialize. Application and ServiceManager are read
 * from the AppComponent only when asked for. The repository is made from the ServiceManager, and
 * the presenter from the module's view plus the application and repository. inject hands an
 * activity to the activity injector, which sets its presenter from a DoubleCheck provider, so all
 * activities injected through one component instance share one presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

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

public final class DaggerAddGoodsAddressPresenterComponent implements AddGoodsAddressPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> repositoryProvider;

  public MembersInjector<AddGoodsAddressPresenter> presenterMembersInjector;

  public Provider<AddGoodsAddressContract.View> viewProvider;

  public Provider<AddGoodsAddressPresenter> presenterProvider;

  public MembersInjector<AddGoodsAddressActivity> activityMembersInjector;

  private DaggerAddGoodsAddressPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
      return new Builder();
  }
  
  /**
   * Each provider is built from fields assigned above it, so moving a line earlier would pass a
   * still-null field into a create call.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is copied into the anonymous factory here, and get asks it for the
      // Application only when a value is requested.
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

    // Unlike the presenter, the repository factory is not wrapped in DoubleCheck here.
    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector = AddGoodsAddressPresenter_MembersInjector.create(applicationProvider, repositoryProvider);

    this.viewProvider = AddGoodsAddressPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck keeps the first presenter built, so later inject calls reuse it together with
    // the view obtained at that first build.
    this.presenterProvider = DoubleCheck.provider(AddGoodsAddressPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = AddGoodsAddressActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AddGoodsAddressActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public AddGoodsAddressPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    public AddGoodsAddressPresenterComponent build() {
      // Both dependencies are required; for example, calling build without setAppComponent throws
      // IllegalStateException naming AppComponent.
      if (module == null) {
        throw new IllegalStateException(AddGoodsAddressPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddGoodsAddressPresenterComponent(this);
    }

    public Builder setModule(AddGoodsAddressPresenterModule module) {
      // The setters already reject null, so the checks in build only catch a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
