/*
 * Wires the logistics list screen: an app-wide component and a module become providers, which feed
 * the repositories, then the presenter, then a fragment injector used by inject(). build()
 * requires both the module and the app component to be set and throws otherwise. Providers are
 * created once in initialize and stored in fields; the presenter provider caches its first result,
 * so every fragment injected by one component shares a presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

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

public final class DaggerLogisticListPresenterComponent implements LogisticListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public MembersInjector<LogisticListPresenter> presenterMembersInjector;

  public Provider<LogisticListContract.View> viewProvider;

  public Provider<LogisticListPresenter> presenterProvider;

  public MembersInjector<LogisticListFragment> fragmentMembersInjector;

  private DaggerLogisticListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is made from ones assigned above it; reordering these lines would pass a
   * still-null field into a create call.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // Holds the app component captured at initialize; the application is fetched from it lazily
      // on each get().
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null from the app component throws NullPointerException when get() runs, not when the
        // component is built.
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

    // The dynamic and shop repositories both use the single service manager provider defined just
    // above.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector = LogisticListPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, shopRepositoryProvider);

    // Uses the module set on the builder, which build() has already verified as non-null.
    this.viewProvider = LogisticListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // Wrapped in DoubleCheck so the presenter is built and injected on the first get(), and that
    // one instance is returned afterwards.
    this.presenterProvider = DoubleCheck.provider(LogisticListPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector = LogisticListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LogisticListFragment fragment) {
    // Each injected fragment gets its presenter field set; several fragments injected through one
    // component share it.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public LogisticListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public LogisticListPresenterComponent build() {
      // The module is checked before the app component, so when both are missing the exception
      // names the module.
      if (module == null) {
        throw new IllegalStateException(LogisticListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogisticListPresenterComponent(this);
    }

    public Builder setModule(LogisticListPresenterModule module) {
      // A null argument fails here with NullPointerException, leaving build() to detect only
      // setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
