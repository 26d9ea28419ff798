/*
 * Builds the object graph for the shopping-cart order screen and injects a
 * ShoppingCartOrderActivity. A Builder takes a ShoppingCartOrderPresenterModule and an
 * AppComponent, build checks both, and initialize wires every provider once in the constructor.
 * Application and ServiceManager are read through the AppComponent, both repositories rest on the
 * ServiceManager, and the presenter combines the module's view with those three. The presenter
 * provider is wrapped to cache, so one component gives the same presenter to every activity it
 * injects.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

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

public final class DaggerShoppingCartOrderComponent implements ShoppingCartOrderComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public MembersInjector<ShoppingCartOrderPresenter> shoppingCartOrderPresenterMembersInjector;

  public Provider<ShoppingCartOrderContract.View> viewProvider;

  public Provider<ShoppingCartOrderPresenter> shoppingCartOrderPresenterProvider;

  public MembersInjector<ShoppingCartOrderActivity> shoppingCartOrderActivityMembersInjector;

  private DaggerShoppingCartOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures builder.appComponent when the component is built; every get calls Application on it
    // and throws NullPointerException with the message if that returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for ServiceManager; it is assigned before the repositories because their
    // factories take this field's value at creation.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(this.serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(this.serviceManagerProvider);

    this.shoppingCartOrderPresenterMembersInjector =
        ShoppingCartOrderPresenter_MembersInjector.create(
            this.applicationProvider,
            this.baseDynamicRepositoryProvider,
            this.shopRepositoryProvider);

    // Reads the module from the builder; build has already ensured it is not null, and the factory
    // calls provideView on each get.
    this.viewProvider =
        ShoppingCartOrderPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.shoppingCartOrderPresenterModule);

    // DoubleCheck makes the first get construct and inject the presenter and keeps that instance
    // for every later get on this component.
    this.shoppingCartOrderPresenterProvider =
        DoubleCheck.provider(
            ShoppingCartOrderPresenter_Factory.create(
                this.shoppingCartOrderPresenterMembersInjector, viewProvider));

    // The activity injector is handed the caching provider itself rather than a presenter.
    this.shoppingCartOrderActivityMembersInjector =
        ShoppingCartOrderActivity_MembersInjector.create(shoppingCartOrderPresenterProvider);
  }

  @Override
  public void inject(ShoppingCartOrderActivity shoppingCartOrderActivity) {
    shoppingCartOrderActivityMembersInjector.injectMembers(shoppingCartOrderActivity);
  }

  public static final class Builder {
    public ShoppingCartOrderPresenterModule shoppingCartOrderPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the class of whichever part is missing, checking the
     * module first, so nothing is wired from a half-filled builder.
     */
    public ShoppingCartOrderComponent build() {
      if (shoppingCartOrderPresenterModule == null) {
        throw new IllegalStateException(
            ShoppingCartOrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartOrderComponent(this);
    }

    public Builder setShoppingCartOrderPresenterModule(
        ShoppingCartOrderPresenterModule shoppingCartOrderPresenterModule) {
      // Null is rejected at set time with NullPointerException; the field is also public, so build
      // still checks it.
      this.shoppingCartOrderPresenterModule = Preconditions.checkNotNull(shoppingCartOrderPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
