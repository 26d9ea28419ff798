/*
 * Wires the area-list presenter graph. A Builder requires an AreaListPresenterModule and an
 * AppComponent, and the private constructor links all providers once in initialize. Application
 * and ServiceManager are read from the AppComponent only on request. The repository is made from
 * the ServiceManager, and the presenter from the module's view plus the application and
 * repository. inject passes a fragment to the fragment injector, whose presenter provider is
 * DoubleCheck-wrapped, so every fragment injected by one component instance gets the same
 * presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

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

public final class DaggerAreaListPresenterComponent implements AreaListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> repositoryProvider;

  public MembersInjector<AreaListPresenter> presenterMembersInjector;

  public Provider<AreaListContract.View> viewProvider;

  public Provider<AreaListPresenter> presenterProvider;

  public MembersInjector<AreaListFragment> fragmentMembersInjector;

  private DaggerAreaListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
      return new Builder();
  }
  
  /**
   * Each assignment uses fields set above it, so reordering these lines would pass a null field
   * into a create call.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is captured when the factory is made, and get calls into it only when a
      // value is requested.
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

    // The repository factory is not wrapped in DoubleCheck here, unlike the presenter.
    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector = AreaListPresenter_MembersInjector.create(applicationProvider, repositoryProvider);

    this.viewProvider = AreaListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck keeps the first presenter built, together with the view fetched for it, for the
    // life of this component.
    this.presenterProvider = DoubleCheck.provider(AreaListPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector = AreaListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AreaListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public AreaListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    public AreaListPresenterComponent build() {
      // Both dependencies must be set; for example, build without setModule throws
      // IllegalStateException naming AreaListPresenterModule.
      if (module == null) {
        throw new IllegalStateException(AreaListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaListPresenterComponent(this);
    }

    public Builder setModule(AreaListPresenterModule module) {
      // Null is rejected here already, so build's checks only catch a setter that was never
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
