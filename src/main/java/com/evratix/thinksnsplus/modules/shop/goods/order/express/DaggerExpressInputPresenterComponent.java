/*
 * Built through Builder, which needs both the module and the app component. initialize chains
 * providers from the app component's application and service manager, through the two repositories
 * and the presenter's members injector, to a presenter provider. inject then hands that presenter
 * to ExpressInputFragment. The fields are assigned in dependency order because each factory
 * captures the providers created above it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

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

/**
 * Wires the express input screen from an app component and a module that supplies the view.
 */
public final class DaggerExpressInputPresenterComponent implements ExpressInputPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Fills the presenter's own fields after construction; ExpressInputPresenter_Factory receives it
   * along with the view provider.
   */
  public MembersInjector<ExpressInputPresenter> presenterMembersInjector;

  public Provider<ExpressInputContract.View> viewProvider;

  public Provider<ExpressInputPresenter> presenterProvider;

  public MembersInjector<ExpressInputFragment> fragmentMembersInjector;

  /**
   * Only Builder.build calls this, after both inputs were checked.
   */
  private DaggerExpressInputPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the application from the app component lazily on each get and refuses null.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Works like the application provider, reading the service manager lazily and refusing null,
    // and both repositories are built from it.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Repositories are unscoped, so each presenter injection creates fresh ones from the shared
    // service manager provider.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

    // Arguments follow the order the presenter injector takes: application, dynamic repository,
    // shop repository.
    this.presenterMembersInjector = ExpressInputPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, shopRepositoryProvider);

    // Reads the view from the module given to the builder, which the fragment builds around
    // itself.
    this.viewProvider = ExpressInputPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck makes the presenter a single instance per component, shared by every fragment
    // injected here.
    this.presenterProvider = DoubleCheck.provider(ExpressInputPresenter_Factory.create(presenterMembersInjector, viewProvider));

    // Must come after presenterProvider is set, since it captures that provider.
    this.fragmentMembersInjector = ExpressInputFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ExpressInputFragment fragment) {
    // Delegates to the fragment injector, which only sets the presenter field.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the module and the app component; its constructor is private, so instances come only
   * from builder().
   */
  public static final class Builder {
    public ExpressInputPresenterModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public ExpressInputPresenterComponent build() {
      // Both dependencies are required; the error names whichever type was never set.
      if (module == null) {
        // E.g. a Builder where only setAppComponent was called fails here, naming
        // ExpressInputPresenterModule.
        throw new IllegalStateException(ExpressInputPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpressInputPresenterComponent(this);
    }

    public Builder setModule(ExpressInputPresenterModule module) {
      // Null is rejected at set time, so build only sees null when a setter was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
