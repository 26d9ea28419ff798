/*
 * Wires the company list screen: an app-wide component and a module are turned into providers,
 * which feed the repositories, then the presenter, then a fragment injector used by inject(). The
 * builder must be given both the module and the app component before build(), or build throws. All
 * providers are created once in initialize and kept in fields, and the presenter provider caches
 * its first result, so one presenter serves every fragment injected by this component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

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

public final class DaggerCompanyListPresenterComponent implements CompanyListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public MembersInjector<CompanyListPresenter> presenterMembersInjector;

  public Provider<CompanyListContract.View> viewProvider;

  public Provider<CompanyListPresenter> presenterProvider;

  public MembersInjector<CompanyListFragment> fragmentMembersInjector;

  private DaggerCompanyListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created from providers assigned above it, so moving a line
   * above its inputs would hand a still-null field to a create call.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // Copies the app component reference once; the component is only asked for the application
      // when get() is called.
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null application from the app component raises NullPointerException at get time, not
        // at build time.
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both repository factories share the one service manager provider, which defers to the app
    // component on each get.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector = CompanyListPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, shopRepositoryProvider);

    // The module is read from the builder here; build() has already checked that it is non-null.
    this.viewProvider = CompanyListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck makes the presenter lazy and single per component: the first get() constructs
    // and injects it, and later calls return that same object.
    this.presenterProvider = DoubleCheck.provider(CompanyListPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector = CompanyListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CompanyListFragment fragment) {
    // Each call assigns fragment.presenter; fragments injected by the same component end up
    // holding the same presenter.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public CompanyListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public CompanyListPresenterComponent build() {
      // The module is checked first, so when both inputs are missing the error names the module.
      if (module == null) {
        throw new IllegalStateException(CompanyListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyListPresenterComponent(this);
    }

    public Builder setModule(CompanyListPresenterModule module) {
      // Null is rejected here with NullPointerException, so the checks in build() only catch a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
