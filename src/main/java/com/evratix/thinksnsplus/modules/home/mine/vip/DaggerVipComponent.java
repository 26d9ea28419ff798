/*
 * Wires the VIP screen with Dagger in the same way as the scan-code screen. A Builder takes a
 * VipPresenterModule and the app component, and build() requires both. initialize() chains the
 * app-component bindings into the repository factory, then into the presenter's members injector,
 * and then into the presenter factory. One cached presenter is shared by all inject() calls on
 * this component instance.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVipComponent implements VipComponent {
  public Provider<VipContract.View> viewProvider;

  public Provider<VipPresenter> vipPresenterProvider;

  public MembersInjector<VipPresenter> vipPresenterMembersInjector;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<Application> applicationProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<VipActivity> vipActivityMembersInjector;

  private DaggerVipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Bindings taken from the app component are wrapped as providers.
    this.applicationProvider =
        new dagger.internal.Factory<Application>() {
          // Captured once, but each get() asks the app component again. A null Application fails
          // with NullPointerException.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new dagger.internal.Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The injector must exist before vipPresenterProvider is created below, because the factory
    // stores the reference it is given at that moment.
    this.vipPresenterMembersInjector =
        VipPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

    this.viewProvider = VipPresenterModule_ProvideContractViewFactory.create(builder.module);

    // Wrapped in DoubleCheck, so the first VipPresenter built is kept and returned to every later
    // injection.
    this.vipPresenterProvider =
        DoubleCheck.provider(VipPresenter_Factory.create(vipPresenterMembersInjector, viewProvider));

    this.vipActivityMembersInjector = VipActivity_MembersInjector.create(vipPresenterProvider);
  }

  @Override
  public void inject(VipActivity vipActivity) {
    vipActivityMembersInjector.injectMembers(vipActivity);
  }

  public static final class Builder {
    public VipPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    public VipComponent build() {
      // A module that was never set is reported here with its type name; build() would otherwise
      // create a component whose view provider fails later.
      if (module == null) {
        throw new IllegalStateException(VipPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipComponent(this);
    }

    public Builder setModule(VipPresenterModule module) {
      // Null is rejected immediately with NullPointerException, so build() only sees null when
      // this setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
