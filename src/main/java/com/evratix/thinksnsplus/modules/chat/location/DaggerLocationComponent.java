/*
 * Builds the object graph for the location screen from an AppComponent and a
 * LocationPresenterModule. Injecting a LocationActivity produces a LocationPresenter that is
 * constructed with the module's view and then filled with the Application and a
 * BaseDynamicRepository. All providers are wired once in initialize, in dependency order. The two
 * application-level objects are fetched from the AppComponent on every request rather than cached
 * here. Callers must give the builder both inputs before calling build.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent implements LocationComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<LocationPresenter> presenterMembersInjector;

  public Provider<LocationContract.View> viewProvider;

  public Provider<LocationPresenter> presenterProvider;

  public MembersInjector<LocationActivity> activityMembersInjector;

  private DaggerLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it, so moving a line earlier
   * would hand a factory a provider field that is still null.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The component reference is copied when wiring happens, so changing the builder
          // afterwards does not affect this provider.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get asks the AppComponent again and throws a NullPointerException with this
            // message if it returns null.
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
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.presenterMembersInjector =
        LocationPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
    // The view comes from the module instance passed to the builder, so every presenter receives
    // that same object unless the module's public view field is reassigned.
    this.viewProvider = LocationPresenterModule_ProvideCircleLocationContractViewFactory.create(builder.presenterModule);
    this.presenterProvider = LocationPresenter_Factory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector = LocationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LocationActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public LocationPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public LocationComponent build() {
      // Both inputs are required, so a missing one fails here with an IllegalStateException naming
      // its class rather than later during injection.
      if (presenterModule == null) {
        throw new IllegalStateException(LocationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    public Builder presenterModule(LocationPresenterModule presenterModule) {
      // A null argument fails here with a NullPointerException rather than reaching build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
