/*
 * Builds the object graph for the shopping-cart screen and injects a ShoppingCartFragment with its
 * presenter. A Builder collects a ShoppingCartModule and an AppComponent, build checks both, and
 * the constructor wires every provider once in initialize. Application and ServiceManager come
 * from the AppComponent, both repositories are built on the ServiceManager, and the presenter is
 * made from the module's view plus those three dependencies. The presenter provider caches, so one
 * component hands the same presenter to every fragment it injects.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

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

public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ShopRepository> shopRepositoryProvider;

  public MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector;

  public Provider<ShoppingCartContract.View> viewProvider;

  public Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  public MembersInjector<ShoppingCartFragment> shoppingCartFragmentMembersInjector;

  private DaggerShoppingCartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads appComponent from the builder once, when the component is wired; each get asks it
    // again and throws NullPointerException with the message if it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repository factories take the current value of serviceManagerProvider, so that field
    // has to be assigned above them.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(this.serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepository_Factory.create(this.serviceManagerProvider);

    this.shoppingCartPresenterMembersInjector =
        ShoppingCartPresenter_MembersInjector.create(
            this.applicationProvider,
            this.baseDynamicRepositoryProvider,
            this.shopRepositoryProvider);

    // The module is read from the builder here; build has already rejected a missing module, so
    // the view factory never holds null.
    this.viewProvider = ShoppingCartModule_ProvideContractView$app_releaseFactory.create(builder.shoppingCartModule);

    // DoubleCheck wraps the factory so the first get constructs and injects a presenter, and later
    // gets on this component return that same instance.
    this.shoppingCartPresenterProvider =
        DoubleCheck.provider(ShoppingCartPresenter_Factory.create(this.shoppingCartPresenterMembersInjector, viewProvider));

    this.shoppingCartFragmentMembersInjector =
        ShoppingCartFragment_MembersInjector.create(shoppingCartPresenterProvider);
  }

  @Override
  public void inject(ShoppingCartFragment shoppingCartFragment) {
    // Sets the fragment's presenter field; calling this on two fragments from one component gives
    // both the same presenter.
    shoppingCartFragmentMembersInjector.injectMembers(shoppingCartFragment);
  }

  public static final class Builder {
    public ShoppingCartModule shoppingCartModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required: a missing one fails here with IllegalStateException naming its
     * class, before any wiring runs.
     */
    public ShoppingCartComponent build() {
      if (shoppingCartModule == null) {
        throw new IllegalStateException(
            ShoppingCartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    public Builder setShoppingCartModule(ShoppingCartModule shoppingCartModule) {
      this.shoppingCartModule = Preconditions.checkNotNull(shoppingCartModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
